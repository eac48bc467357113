/*
 * Two states for the feedback modal: picking a reason from a list, or typing a comment tied to an
 * optional reason.
 */
package com.elrilor.resident.csat.ui

import com.elrilor.resident.csat.data.CsatReasonCode

sealed class CsatModalViewState {
    data class Comments(
        val selectedReason: CsatReasonCode?,
        val commentText: String?
    ) : CsatModalViewState()

    data class ReasonSelection(
        val options: List<CsatReasonCode>,
        val selected: CsatReasonCode?
    ) : CsatModalViewState()
}
