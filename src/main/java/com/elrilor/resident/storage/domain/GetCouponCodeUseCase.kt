/*
 * Loads the stored coupon through the repository on the given dispatcher and passes a null result
 * through unchanged.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCouponCodeUseCase(
    private val storageRepo: StorageRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, StorageCoupon?>(dispatcher) {
    override suspend fun execute(parameters: Unit) = storageRepo.loadCoupon()
}
