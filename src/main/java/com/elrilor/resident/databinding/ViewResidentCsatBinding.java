/*
 * Holds typed references to the views of the view_resident_csat layout: a MaterialCardView root,
 * three text views and three image views. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by ID and fails at once if one is absent. Callers that
 * already have an inflated view can call bind directly. The object's fields are final, and getRoot
 * returns the card so it can be placed in a hierarchy.
 */
package com.elrilor.resident.databinding;

import com.elrilor.resident.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewResidentCsatBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextView residentCsatDismissButton;

  public final TextView residentCsatInfo;

  public final TextView residentCsatName;

  public final ImageView residentCsatProfileImage;

  public final ImageView residentCsatThumbsDownButton;

  public final ImageView residentCsatThumbsUpButton;

  public ViewResidentCsatBinding(MaterialCardView rootView,
      TextView residentCsatDismissButton, TextView residentCsatInfo,
      TextView residentCsatName, ImageView residentCsatProfileImage,
      ImageView residentCsatThumbsDownButton,
      ImageView residentCsatThumbsUpButton) {
    this.rootView = rootView;
    this.residentCsatDismissButton = residentCsatDismissButton;
    this.residentCsatInfo = residentCsatInfo;
    this.residentCsatName = residentCsatName;
    this.residentCsatProfileImage = residentCsatProfileImage;
    this.residentCsatThumbsDownButton = residentCsatThumbsDownButton;
    this.residentCsatThumbsUpButton = residentCsatThumbsUpButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false so the returned view is the layout root rather
   * than the parent, which is what bind needs; the parent still supplies layout parameters. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  public static ViewResidentCsatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resident_csat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six children in a fixed order, and the first ID not found aborts with a
   * NullPointerException naming that ID's resource. A layout edit that drops or renames one of
   * these IDs therefore fails here rather than later, when the view is used.
   */
  public static ViewResidentCsatBinding bind(View rootView) {
    int id;
    id = R.id.residentCsat_dismissButton;
    TextView v0 = ViewBindings.findChildViewById(rootView, id);
    if (v0 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsat_info;
    TextView v1 = ViewBindings.findChildViewById(rootView, id);
    if (v1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsat_name;
    TextView v2 = ViewBindings.findChildViewById(rootView, id);
    if (v2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsat_profileImage;
    ImageView v3 = ViewBindings.findChildViewById(rootView, id);
    if (v3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsat_thumbsDownButton;
    ImageView v4 = ViewBindings.findChildViewById(rootView, id);
    if (v4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.residentCsat_thumbsUpButton;
    ImageView v5 = ViewBindings.findChildViewById(rootView, id);
    if (v5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // The root itself is cast, not looked up, so a root that is not a MaterialCardView fails with
    // ClassCastException even after every child was found.
    return new ViewResidentCsatBinding((MaterialCardView) rootView, v0, v1, v2, v3, v4, v5);
  }
}
