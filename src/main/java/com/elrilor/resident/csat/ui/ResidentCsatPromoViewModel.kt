/*
 * Drives the customer-satisfaction promo's UI state from user data, a CSAT lookup and reason
 * submissions, exposed as a nullable StateFlow that starts at null. The init block starts two
 * collectors on viewModelScope. The first builds the Initial state once, for the first non-null
 * user data. The second reacts to each reason code by showing a support response or moving to
 * Vanishing. The thumbs-up and dismiss actions go through the submit use case, and navigation
 * calls are delegated to the injected NavigationStream.
 */
package com.elrilor.resident.csat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.csat.data.CsatReasonCode
import com.elrilor.resident.csat.domain.CsatSubmissionOutcome
import com.elrilor.resident.csat.domain.GetCsatReasonSubmissionsUseCase
import com.elrilor.resident.csat.domain.GetCsatUseCase
import com.elrilor.resident.csat.domain.SubmitCsatUseCase

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
class ResidentCsatPromoViewModel @AssistedInject constructor(
    userDataUseCase: UserDataUseCase,
    checkCsatUseCase: GetCsatUseCase,
    reasonSubmissionsUseCaseGet: GetCsatReasonSubmissionsUseCase,
    navigationStream: NavigationStream,
    private val submitCsatUseCase: SubmitCsatUseCase
) : ViewModel(), NavigationStream by navigationStream {

    @AssistedFactory
    interface Factory {
        fun create(): ResidentCsatPromoViewModel
    }

    /**
     * Set once a non-null user value arrives, so the CSAT lookup runs at most once and a failed or
     * empty result is not retried.
     */
    private var csatChecked = false
    /**
     * Renders the delivery date as month abbreviation plus day, such as "Mar 4", in the default
     * locale and system zone.
     */
    private val csatDateFormatter =
        DateTimeFormatter.ofPattern("MMM d", Locale.getDefault()).withZone(ZoneId.systemDefault())
    val _state = MutableStateFlow<CsatPromoViewState?>(null)
    val state = _state.asStateFlow()

    // Reason codes that lead to a support response instead of closing the promo
    private val csatSupportCodes = arrayOf(
        0,
        3,
        5,
        6
    )

    var csatAutoSubmitJob: Job? = null

    init {
        viewModelScope.launch {
            userDataUseCase(Unit).collect {
                if (it == null || csatChecked) {
                    return@collect
                }
                csatChecked = true
                val result = checkCsatUseCase(Unit)
                // A failed result or an empty CSAT leaves the state null, so no promo appears.
                if (result is Result.Success) {
                    val csat = result.data
                    if (!csat.isEmpty) {
                        _state.value =
                            CsatPromoViewState.Initial(
                                driverProfileImage = csat.driverProfileImage,
                                driverName = csat.driverName,
                                sender = csat.sender,
                                packageCount = csat.packageCount,
                                deliveryDate = csat.deliveryDate.format(
                                    csatDateFormatter
                                )
                            )
                    }
                }
            }
        }
        viewModelScope.launch {
            // Only a non-null reason whose id is in csatSupportCodes shows the support response; a
            // null reason or any other id moves straight to Vanishing.
            reasonSubmissionsUseCaseGet.invoke(Unit).collect { reason: CsatReasonCode? ->
                if (reason?.let { csatSupportCodes.contains(reason.reasonCodeId) } == true) {
                    _state.value = CsatPromoViewState.SupportResponse
                    // The support response stays for 7000 ms, then Vanishing wraps whatever state
                    // is current at that moment.
                    viewModelScope.launch {
                        delay(7000)
                        _state.value = CsatPromoViewState.Vanishing(_state.value)
                    }
                } else {
                    _state.value = CsatPromoViewState.Vanishing(_state.value)
                }
            }
        }
    }

    fun csatThumbsUp() {
        viewModelScope.launch {
            // Only a CommentsNeeded outcome keeps the promo open in the Positive state; any other
            // outcome makes it vanish at once.
            if (submitCsatUseCase(SubmitCsatUseCase.Params.Preliminary()).data() is CsatSubmissionOutcome.CommentsNeeded) {
                _state.value = CsatPromoViewState.Positive
                // Keeping this Job in csatAutoSubmitJob leaves a handle to the pending
                // auto-submit.
                val job = Job()
                viewModelScope.launch(job) {
                    delay(3000)
                    // After 3000 ms, comments are submitted as nulls, and then the promo vanishes.
                    submitCsatUseCase(SubmitCsatUseCase.Params.Comments(null, null))
                    _state.value = CsatPromoViewState.Vanishing(_state.value)
                }
                csatAutoSubmitJob = job
            } else {
                _state.value = CsatPromoViewState.Vanishing(_state.value)
            }
        }
    }

    /**
     * Sends the dismiss submission and does not change state itself.
     */
    fun dismissCsatPromo() {
        viewModelScope.launch {
            submitCsatUseCase(SubmitCsatUseCase.Params.Dismiss)
        }
    }

}
