/*
 * Holds typed references to the views of a promo card: an action button, a close image and a
 * pager. getRoot returns the MaterialCardView itself. The constructor only stores the references
 * it is given and does no view lookup of its own.
 */
package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ViewTreatsPromoBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialButton treatsPromoButton;

  public final ImageView treatsPromoCloseButton;

  public final ViewPager treatsPromoPager;

  public ViewTreatsPromoBinding(MaterialCardView rootView,
      MaterialButton treatsPromoButton, ImageView treatsPromoCloseButton,
      ViewPager treatsPromoPager, TabLayout treatsPromoHeader) {
    this.rootView = rootView;
    this.treatsPromoButton = treatsPromoButton;
    this.treatsPromoCloseButton = treatsPromoCloseButton;
    this.treatsPromoPager = treatsPromoPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
