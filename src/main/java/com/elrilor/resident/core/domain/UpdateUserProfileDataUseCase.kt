package com.elrilor.resident.core.domain

import com.elrilor.resident.auth.data.UserProfileData
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserProfileDataUseCase(
    val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<UserProfileData, Result<UserProfileData>>(dispatcher) {

        /**
         * The result comes straight from the repo's updateProfileData; this class adds no checks.
         */
        override suspend fun execute(data: UserProfileData): Result<UserProfileData> {
            return userDataRepo.updateProfileData(data)
        }
}
