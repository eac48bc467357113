/*
 * Records through the storage repository that the storage coupon promo was viewed; it takes no
 * input and returns nothing.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SetStorageCouponPromoViewedUseCase(
    private val storageRepo: StorageRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        storageRepo.markStoragePromoViewed()
    }
}
