/*
 * Holds typed references to the view_resident_csat_positive layout, a MaterialCardView with a
 * Button and a TextView. inflate creates the view tree and passes its root to bind. bind finds
 * both children by ID, throws a NullPointerException naming the first missing one, and casts the
 * root to the card type.
 */
package com.elrilor.resident.databinding;

import com.elrilor.resident.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewResidentCsatPositiveBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final Button residentCsatPositiveAddCommentButton;

  public final TextView residentCsatPositiveDismissButton;

  public ViewResidentCsatPositiveBinding(MaterialCardView rootView,
      Button residentCsatPositiveAddCommentButton,
      TextView residentCsatPositiveBody) {
    this.rootView = rootView;
    this.residentCsatPositiveAddCommentButton = residentCsatPositiveAddCommentButton;
    this.residentCsatPositiveDismissButton = residentCsatPositiveBody;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the binding, not the parent, in both cases. With attachToParent true the card is added
   * to parent after inflation, so parent must not be null then.
   */
  public static ViewResidentCsatPositiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resident_csat_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked before the text view, so when both are absent the error names the
   * add-comment button's ID.
   */
  public static ViewResidentCsatPositiveBinding bind(View rootView) {
    int id;
    id = R.id.residentCsatPositive_addCommentButton;
    Button v0 = ViewBindings.findChildViewById(rootView, id);
    if (v0 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsatPositive_dismissButton;
    TextView v1 = ViewBindings.findChildViewById(rootView, id);
    if (v1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return new ViewResidentCsatPositiveBinding((MaterialCardView) rootView, v0, v1);
  }
}
