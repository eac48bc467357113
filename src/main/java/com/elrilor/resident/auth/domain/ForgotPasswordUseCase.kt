/*
 * Asks the unauthenticated API to start a password reset for the given string and turns any thrown
 * exception into an error result instead of letting it escape.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.ForgotPasswordData
import com.elrilor.resident.core.data.UnauthenticatedApi
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ForgotPasswordUseCase(
    private val api: UnauthenticatedApi,
    dispatcher: CoroutineDispatcher
) :
    SuspendUseCase<String, Result<Unit>>(
        dispatcher
    ) {
    override suspend fun execute(parameters: String) = try {
        val data = ForgotPasswordData(parameters)
        // The API response is discarded; returning without an exception is what counts as success.
        api.forgotPassword(data)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
