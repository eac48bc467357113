/*
 * Schedules a package by passing the chosen delivery option, the package id and an optional
 * delivery preference straight to PackagesRepo.schedulePackage.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.domain.PackagesRepo
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class SchedulePackageUseCase @Inject constructor(
    private val packagesRepo: PackagesRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<SchedulePackageUseCase.Params, Result<Boolean>>(dispatcher){
    /**
     * deliveryPreference may be null, but option may not, unlike in AfterSchedulingUseCase.Params,
     * so a caller must hold a chosen option before scheduling.
     */
    data class Params(val option: DeliveryOption, val packageId: Int, val deliveryPreference: DeliveryPreference?)

    /**
     * The repo result is returned unchanged.
     */
    override suspend fun execute(params: Params) = packagesRepo.schedulePackage(params.option, params.packageId, params.deliveryPreference)
}
