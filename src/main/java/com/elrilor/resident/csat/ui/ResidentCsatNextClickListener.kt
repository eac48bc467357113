/*
 * Connects the Next button's click to the view model's reason submission.
 */
package com.elrilor.resident.csat.ui

import android.view.View

/**
 * Next on the reason list: submits the selected reason. Without a selection (Next is disabled
 * then) nothing is sent.
 */
internal class ResidentCsatNextClickListener(private val model: ResidentCsatDetailViewModel) : View.OnClickListener {
  /**
   * Any other state, or a ReasonSelection with no selection, makes the tap do nothing.
   */
  override fun onClick(view: View) {
    (model.state.value as? CsatModalViewState.ReasonSelection)?.selected?.let { model.submitCsatReason(it) }
  }
}
