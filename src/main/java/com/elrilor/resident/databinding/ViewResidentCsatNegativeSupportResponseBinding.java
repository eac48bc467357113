package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Exposes only the card root as a field, so reach child views through getRoot().
 */
public final class ViewResidentCsatNegativeSupportResponseBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public ViewResidentCsatNegativeSupportResponseBinding(MaterialCardView rootView,
      TextView residentCsatNegativeSupportResponseBody) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
