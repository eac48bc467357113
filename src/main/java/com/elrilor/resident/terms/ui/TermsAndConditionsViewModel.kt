/*
 * Holds the terms UI state. At construction it collects the terms stream: Content shows the UI
 * with its links, and Agreed hides it. Accepting hides the UI on success. Both a Result.Error and
 * an exception thrown in either launched coroutine go through handleException, which only sets a
 * message and never changes visibility. dismissError clears that message.
 */
package com.elrilor.resident.terms.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.utils.ExternalLinkNavigator
import com.elrilor.resident.terms.domain.models.Terms
import com.elrilor.resident.terms.domain.models.TermsNotSelectedException
import com.elrilor.resident.terms.domain.usecase.AcceptTermsUseCase
import com.elrilor.resident.terms.domain.usecase.GetTermsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    private val acceptTermsUseCase: AcceptTermsUseCase,
    val linkNavigator: ExternalLinkNavigator,
    getTermsUseCase: GetTermsUseCase,
) : ViewModel() {

    interface Factory {

        fun create(): TermsAndConditionsViewModel
    }

    /**
     * Sends uncaught exceptions from both launched coroutines through the same message mapping as
     * a Result.Error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> handleException(e) }

    private val _termsState = MutableStateFlow(TermsAndConditionsViewState())
    /**
     * WhileSubscribed(0) stops sharing as soon as the last collector leaves, but the backing
     * MutableStateFlow keeps its value, so a later subscriber still sees the latest state.
     */
    val state = _termsState.asStateFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0),
        TermsAndConditionsViewState(),
    )

    init {
        viewModelScope.launch(exceptionHandler) {
            getTermsUseCase(Unit).collect { getTermsResult ->
                when (getTermsResult) {
                    is Result.Success -> {
                        when (val termsResult = getTermsResult.data) {
                            // Agreed only hides the UI; any URLs from an earlier Content stay in
                            // state.
                            Terms.Agreed -> _termsState.update { it.copy(show = false) }
                            is Terms.Content -> _termsState.update {
                                it.copy(
                                    show = true,
                                    termsUrl = termsResult.termsUrl,
                                    privacyPolicyUrl = termsResult.privacyPolicyUrl,
                                )
                            }
                        }
                    }
                    is Result.Error -> handleException(getTermsResult.cause)
                }
            }
        }
    }

    private fun handleException(e: Throwable) {
        // Only TermsNotSelectedException gets the instructions text; every other error shows the
        // generic message.
        val string = if (e is TermsNotSelectedException) {
            StringResource.SingleString(R.string.terms_instructionsText)
        } else {
            StringResource.SingleString(R.string.generic_errorMessage)
        }
        _termsState.update {
            it.copy(
                stringResource = string,
            )
        }
    }

    /**
     * Each call launches its own coroutine; success clears only show, leaving any current message
     * in place.
     */
    fun executeAcceptTermsUseCase(termsAccepted: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            when (val result = acceptTermsUseCase(AcceptTermsUseCase.Params(termsAccepted))) {
                is Result.Success -> _termsState.update { it.copy(show = false) }
                is Result.Error -> handleException(result.cause)
            }
        }
    }

    /**
     * Clears only the message; visibility and links stay as they are.
     */
    fun dismissError() {
        _termsState.update {
            it.copy(
                stringResource = null,
            )
        }
    }
}
