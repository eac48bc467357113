/*
 * Confirms a password reset through the unauthenticated API and turns the outcome into a Result. A
 * call that returns gives Success(Unit), and any thrown Exception becomes Error.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.PasswordResetData
import com.elrilor.resident.core.data.UnauthenticatedApi
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

class ResetPasswordUseCase(
    private val api: UnauthenticatedApi,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<PasswordResetData, Result<Unit>>(dispatcher) {
    override suspend fun execute(data: PasswordResetData): Result<Unit> = try {
        // The API's return value is ignored, so completing without throwing is what counts as
        // success.
        api.confirmPasswordReset(data)

        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
