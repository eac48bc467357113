/*
 * Click listener that runs the thumbsDown callback on every click, ignoring the view.
 */
package com.elrilor.resident.csat.ui

import android.view.View

internal class CsatPromoInitialThumbsDownClick(
  private val thumbsDown: () -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    thumbsDown()
  }
}
