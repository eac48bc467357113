/*
 * Sets a permanent password through the session repository and, on success, stores the returned
 * user as the active user before returning the repository's result unchanged.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.auth.data.SetPermanentPasswordData
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import kotlinx.coroutines.CoroutineDispatcher

class ForcePasswordResetUseCase(
    private val sessionRepo: SessionRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) :
    SuspendUseCase<SetPermanentPasswordData, Result<SessionData>>(
        dispatcher
    ) {
    override suspend fun execute(parameters: SetPermanentPasswordData): Result<SessionData> {
        val result = sessionRepo.forceResetPassword(parameters)
        // An error result is passed back as it is and leaves the active user unchanged; the user
        // is stored only after the repository call succeeds.
        if (result is Result.Success) {
            val data = result.data.userData.toDomain()
            userDataRepo.setActiveUser(data)
        }
        return result
    }
}
