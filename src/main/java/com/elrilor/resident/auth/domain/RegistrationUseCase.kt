/*
 * Registers a user through sessionRepo and, on success, copies the returned user into domain user
 * data and stores it as the active user in userDataRepo. The registration Result is returned
 * unchanged in both cases, so an Error goes back to the caller with no side effect.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.auth.data.RegistrationData
import com.elrilor.resident.auth.data.SuccessfulRegistrationResponse
import com.elrilor.resident.core.data.UserDataDto
import com.elrilor.resident.core.data.UserFeaturePayloadDto
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher

class RegistrationUseCase(
    private val sessionRepo: SessionRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<RegistrationData, Result<SuccessfulRegistrationResponse>>(dispatcher) {
    override suspend fun execute(data: RegistrationData): Result<SuccessfulRegistrationResponse> {
        val res = sessionRepo.register(data)
        when (res) {
            is Result.Error -> {}
            is Result.Success -> {
                // Each field is copied from the response user, and the last two positional
                // arguments pass null and an empty UserFeaturePayloadDto.
                val userData = UserDataDto(
                    email = res.data.user.email,
                    phone = res.data.user.phone,
                    firstName = res.data.user.firstName,
                    lastName = res.data.user.lastName,
                    profileImageUrl = res.data.user.profileImageUrl,
                    userId = res.data.user.userId,
                    supportId = res.data.user.supportId,
                    settings = res.data.user.settings,
                    phoneVerified = res.data.user.phoneVerified,
                    emailVerified = res.data.user.emailVerified,
                    null,
                    UserFeaturePayloadDto()
                ).toDomain()
                // This runs before the return, so a caller that receives Success finds the active
                // user already set.
                userDataRepo.setActiveUser(userData)
            }
        }
        return res
    }
}
