/*
 * View binding for a loading layout whose root is a RelativeLayout; it also keeps a separate
 * reference named loadingLayout, and getRoot() returns rootView.
 */
package com.raldatro.androidchatsdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This is stored apart from rootView, and the constructor does not check whether both refer to
   * the same view.
   */
  public final RelativeLayout loadingLayout;

  public LoadingLayoutBinding(RelativeLayout rootView,
      RelativeLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
