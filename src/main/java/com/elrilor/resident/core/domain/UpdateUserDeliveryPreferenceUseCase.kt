package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.DeliveryPreference
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserDeliveryPreferenceUseCase(
    val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<DeliveryPreference, Result<ResidentialUser>>(dispatcher) {

    /**
     * Returns whatever ResidentialUser result the repo gives back for the new preference, unchanged.
     */
    override suspend fun execute(preference: DeliveryPreference): Result<ResidentialUser> {
        return userDataRepo.updateUserDeliveryPreference(preference)
    }

}
