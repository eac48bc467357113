package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.DeliveryPreference
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserDeliveryPreferenceUseCase(
    val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<DeliveryPreference, ResidentialUser>(dispatcher) {

    /**
     * Returns whatever ResidentialUser the repo gives back for the new preference, unchanged.
     */
    override suspend fun execute(preference: DeliveryPreference): ResidentialUser {
        return userDataRepo.updateUserDeliveryPreference(preference)
    }

}
