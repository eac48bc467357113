/*
 * Drives the feedback modal through a single state flow. The flow starts on either comment entry
 * or reason selection. Reason and comment submissions go through the use case on the view model
 * scope, and the modal pops the back stack when it finishes.
 */
package com.elrilor.resident.csat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.csat.data.CsatReasonCode
import com.elrilor.resident.csat.domain.CsatSubmissionOutcome
import com.elrilor.resident.csat.domain.GetCsatReasonCodesUseCase
import com.elrilor.resident.csat.domain.SubmitCsatUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ResidentCsatDetailViewModel(
    val submitCsatUseCase: SubmitCsatUseCase,
    getCsatReasonCodesUseCase: GetCsatReasonCodesUseCase,
    navigationStream: NavigationStream,
    commentsOnly: Boolean
) : ViewModel(), NavigationStream by navigationStream {

    // Comments-only mode starts directly on the comment entry, skipping reason selection
    internal val _state = MutableStateFlow<CsatModalViewState>(
        if (commentsOnly) {
            CsatModalViewState.Comments(null, null)
        } else {
            // Reason codes are fetched once, synchronously, when the view model is built, and
            // nothing starts selected.
            CsatModalViewState.ReasonSelection(getCsatReasonCodesUseCase(), null)
        }
    )

    val state = _state.asStateFlow()

    fun submitCsatReason(reasonCode: CsatReasonCode) {
        viewModelScope.launch {
            val outcome = submitCsatUseCase(SubmitCsatUseCase.Params.Reason(reasonCode))
                .data()

            // On CommentsNeeded the chosen reason moves into comment entry; on Complete the modal
            // closes; any other outcome leaves the state as it is.
            if (outcome is CsatSubmissionOutcome.CommentsNeeded) {
                _state.value = CsatModalViewState.Comments(reasonCode, null)
            } else if (outcome == CsatSubmissionOutcome.Complete) {
                popBackStack()
            }
        }
    }

    fun submitCsatComment(reasonCode: CsatReasonCode?, comment: String) {
        viewModelScope.launch {
            // The result is not inspected, so the modal closes after this call returns, whatever
            // the outcome.
            submitCsatUseCase(SubmitCsatUseCase.Params.Comments(reasonCode, comment))

            popBackStack()
        }
    }

    interface Factory {
        fun create(
            commentsOnly: Boolean
        ): ResidentCsatDetailViewModel
    }
}
