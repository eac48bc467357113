/*
 * Holds typed references to the view_resident_csat_negative layout: a ConstraintLayout root, two
 * buttons and a RecyclerView. inflate creates the tree and passes its root to bind, which locates
 * the three children by ID and stops at the first one missing. bind alone serves views inflated
 * elsewhere, and getRoot exposes the layout root.
 */
package com.elrilor.resident.databinding;

import com.elrilor.resident.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewResidentCsatNegativeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button residentCsatNegativeCancelButton;

  public final Button residentCsatNegativeNextButton;

  public final RecyclerView residentCsatNegativeRecycler;

  public ViewResidentCsatNegativeBinding(ConstraintLayout rootView,
      Button residentCsatNegativeCancelButton,
      Button residentCsatNegativeNextButton,
      RecyclerView residentCsatNegativeRecycler) {
    this.rootView = rootView;
    this.residentCsatNegativeCancelButton = residentCsatNegativeCancelButton;
    this.residentCsatNegativeNextButton = residentCsatNegativeNextButton;
    this.residentCsatNegativeRecycler = residentCsatNegativeRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false returns the layout root itself, which bind requires; the
   * view is then added by hand only when requested, so parent must be non-null in that case.
   */
  public static ViewResidentCsatNegativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resident_csat_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cancel, next, recycler, and a missing ID throws a NullPointerException naming
   * its resource. For example, a layout lacking the recycler fails on the third check after both
   * buttons were found.
   */
  public static ViewResidentCsatNegativeBinding bind(View rootView) {
    int id;
    id = R.id.residentCsatNegative_cancelButton;
    Button v0 = ViewBindings.findChildViewById(rootView, id);
    if (v0 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsatNegative_nextButton;
    Button v1 = ViewBindings.findChildViewById(rootView, id);
    if (v1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsatNegative_recycler;
    RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
    if (v2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return new ViewResidentCsatNegativeBinding((ConstraintLayout) rootView, v0, v1, v2);
  }
}
