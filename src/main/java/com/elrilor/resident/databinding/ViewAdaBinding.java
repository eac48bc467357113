/*
 * Holds the view binding for a layout whose root is an AdaEmbedView, and returns that view from
 * getRoot.
 */
package com.elrilor.resident.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import support.ada.embed.widget.AdaEmbedView;

public final class ViewAdaBinding implements ViewBinding {
  public final AdaEmbedView rootView;

  public ViewAdaBinding(AdaEmbedView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
