/*
 * View binding for a chat screen: it holds the root LinearLayoutCompat, the nested loading-layout
 * binding and a WebView, and getRoot() returns the root.
 */
package com.raldatro.androidchatsdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityChatBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * The nested layout is kept as its own LoadingLayoutBinding, so its views are reached through
   * loading rather than directly.
   */
  public final LoadingLayoutBinding loading;

  public final WebView webView;

  public ActivityChatBinding(LinearLayoutCompat rootView,
      LoadingLayoutBinding loading, WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
