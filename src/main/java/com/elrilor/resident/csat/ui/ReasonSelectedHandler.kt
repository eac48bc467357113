package com.elrilor.resident.csat.ui

import com.elrilor.resident.csat.data.CsatReasonCode
import kotlinx.coroutines.flow.update

/**
 * Given to the reason adapter; a new pick replaces any earlier selection.
 */
internal class ReasonSelectedHandler(private val viewModel: ResidentCsatDetailViewModel) : (CsatReasonCode) -> Unit {
  override fun invoke(reason: CsatReasonCode) {
    // keep the options and mark the given reason as selected; other states stay as they are
    viewModel._state.update { state ->
      (state as? CsatModalViewState.ReasonSelection)?.let {
        CsatModalViewState.ReasonSelection(it.options, reason)
      } ?: state
    }
  }
}
