package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card's six child views as final fields, set once in the constructor, so callers reach
 * them without repeated lookups.
 */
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
}
