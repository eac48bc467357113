/*
 * Loads the delivery preference from UserDataRepo through the SuspendUseCase base. A null result
 * from the repo is returned as is.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class GetDeliveryPreferenceUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<Unit, UserAndBuildingDeliveryInfo?>(dispatcher){
    override suspend fun execute(params: Unit): UserAndBuildingDeliveryInfo? {
        return userDataRepo.getDeliveryPreference()
    }

}
