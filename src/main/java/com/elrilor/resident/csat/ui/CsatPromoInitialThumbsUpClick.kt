/*
 * Click listener that runs the thumbsUp callback on every click.
 */
package com.elrilor.resident.csat.ui

import android.view.View

internal class CsatPromoInitialThumbsUpClick(
  private val thumbsUp: () -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    thumbsUp()
  }
}
