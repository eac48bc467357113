package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card root, its add-comment button and a text view, each final and assigned once.
 */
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
}
