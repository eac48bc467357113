/*
 * Restores the saved session, then loads user data for the userId that session carries, and
 * returns both as a pair. A failure in either step becomes an Error with the same cause. The user
 * lookup runs only after the restore succeeds.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

class RestoreSessionUseCase(
    private val sessionRepo: SessionRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Result<Pair<UserData, AuthenticationData>>>(
    dispatcher
) {
    /**
     * The value of the outer when becomes the value coroutineScope returns.
     */
    override suspend fun execute(data: Unit): Result<Pair<UserData, AuthenticationData>> = coroutineScope {
        val req = sessionRepo.restoreSession()
        when (req) {
            is Result.Error -> {
                Result.Error(req.cause)
            }
            is Result.Success -> {
                // req.data is the restored AuthenticationData, and it becomes the second element
                // of the returned pair.
                val userData = userDataRepo.load(req.data.userId)
                when (userData) {
                    is Result.Error -> Result.Error(userData.cause)
                    is Result.Success -> Result.Success(Pair(userData.data, req.data))
                }
            }
        }
    }
}
