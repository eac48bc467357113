/*
 * Starts or ends a support call through SupportRepo, choosing the action from the Parameters
 * object passed in.
 */
package com.elrilor.resident.support.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class SupportCallUseCase(
    private val supportRepo: SupportRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<SupportCallUseCase.Parameters, Unit>(dispatcher) {

    override suspend fun execute(parameters: Parameters) {
        when (parameters) {
            Parameters.Start -> {
                // Start is ignored while a call id is held. SupportRepo.callSupport also refuses
                // without a login session, and errors are logged rather than thrown.
                if (supportRepo.activeCallId == null) {
                    val userData = userDataRepo.cachedUser
                    if (userData == null) {
                        Timber.w("Attempted to trigger a support call without user data")
                    } else {
                        try {
                            supportRepo.callSupport(userData)
                        } catch (e: Throwable) {
                            Timber.e(e, "Encountered an error during telnyx calling process")
                        }
                    }
                }
            }
            Parameters.End -> {
                // The call id is cleared before endCall, so the old id no longer blocks a
                // following Start. With no current call, End does nothing.
                supportRepo.client.call?.let { reportedCall ->
                    supportRepo.activeCallId = null
                    reportedCall.endCall(reportedCall.callId)
                }
            }
        }
    }

    sealed class Parameters {
        object Start : Parameters()
        object End : Parameters()
    }
}
