package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.DeliveryPreference

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Returns whatever the repo gives; null is passed to the caller unchanged.
 */
class GetDeliveryPreferenceUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<Unit, DeliveryPreference?>(dispatcher){
    override suspend fun execute(params: Unit): DeliveryPreference? {
        return userDataRepo.getDeliveryPreference()
    }

}
