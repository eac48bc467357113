/*
 * Holds typed references to the view_resident_csat_negative_support_response layout, a
 * MaterialCardView with a body text view and a dismiss text view. inflate builds the tree and
 * delegates to bind. bind resolves both children by ID, throws on the first one absent, then casts
 * the root to the card type.
 */
package com.elrilor.resident.databinding;

import com.elrilor.resident.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewResidentCsatNegativeSupportResponseBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextView residentCsatNegativeSupportResponseBody;

  public final TextView residentCsatNegativeSupportResponseDismissButton;

  public ViewResidentCsatNegativeSupportResponseBinding(MaterialCardView rootView,
      TextView residentCsatNegativeSupportResponseBody,
      TextView residentCsatNegativeSupportResponseDismissButton) {
    this.rootView = rootView;
    this.residentCsatNegativeSupportResponseBody = residentCsatNegativeSupportResponseBody;
    this.residentCsatNegativeSupportResponseDismissButton = residentCsatNegativeSupportResponseDismissButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached so that bind receives the card rather than the parent.
   * Attaching happens afterwards only when attachToParent is true, which requires a non-null
   * parent.
   */
  public static ViewResidentCsatNegativeSupportResponseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resident_csat_negative_support_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewResidentCsatNegativeSupportResponseBinding bind(View rootView) {
    int id;
    id = R.id.residentCsatNegativeSupportResponse_body;
    TextView v0 = ViewBindings.findChildViewById(rootView, id);
    if (v0 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsatNegativeSupportResponse_dismissButton;
    TextView v1 = ViewBindings.findChildViewById(rootView, id);
    if (v1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // A root of any type other than MaterialCardView fails this cast with ClassCastException, even
    // though both lookups have already succeeded.
    return new ViewResidentCsatNegativeSupportResponseBinding((MaterialCardView) rootView, v0, v1);
  }
}
