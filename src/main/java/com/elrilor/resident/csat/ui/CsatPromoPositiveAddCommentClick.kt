/*
 * Click listener that runs the addComment callback on every click, ignoring the view.
 */
package com.elrilor.resident.csat.ui

import android.view.View

internal class CsatPromoPositiveAddCommentClick(
  private val addComment: () -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    addComment()
  }
}
