/*
 * Logs a user in and, only on success, hands the returned user's feature list to the feature-flag
 * repository and sets that user active; the login result is returned as is.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.CoroutineDispatcher

class LoginUseCase(
    private val sessionRepo: SessionRepo,
    private val userDataRepo: UserDataRepo,
    private val featureFlagRepo: FeatureFlagRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<AuthCredentials, Result<SessionData>>(dispatcher) {

    override suspend fun execute(credentials: AuthCredentials): Result<SessionData> {
        // A blank or whitespace-only email or password fails early, before the session repository
        // is called.
        if (credentials.emailAddress.isBlank() || credentials.password.isBlank())
            return Result.Error(IllegalArgumentException("Username or password was blank"))

        val result = sessionRepo.login(credentials)
        if (result is Result.Success) {
            // A null features block becomes an empty list.
            val features = result.data.userData.features?.featuresList.orEmpty()
            featureFlagRepo.setUserFeatures(features)
            userDataRepo.setActiveUser(result.data.userData.toDomain())
        }
        return result
    }
}
