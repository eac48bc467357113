/*
 * On click, reads the typed comment and the selected reason from the model's state and submits
 * them when they pass a check.
 */
package com.elrilor.resident.csat.ui

import android.view.View
import com.elrilor.resident.databinding.ViewResidentCsatCommentBinding

internal class ResidentCsatModalCommentSubmitClick(
  private val model: ResidentCsatDetailViewModel,
  private val binding: ViewResidentCsatCommentBinding,
) : View.OnClickListener {

  @Suppress("IfThenToSafeAccess")
  override fun onClick(view: View) {
    val commentText = binding.residentCsatCommentComment.text.toString()
    val stateObj = model._state.value
    // Any state other than Comments leaves reason null, which is then submitted as null.
    val state = if (stateObj is CsatModalViewState.Comments) stateObj else null
    val reason = if (state == null) null else state.selectedReason

    // The comment is valid when there is no reason, the reasonCodeId is nonzero, or the text is
    // non-empty; a reason with code 0 and empty text submits nothing.
    val validComment = reason == null || reason.reasonCodeId != 0 || commentText.isNotEmpty()
    if (validComment) model.submitCsatComment(reason, commentText)
  }
}
