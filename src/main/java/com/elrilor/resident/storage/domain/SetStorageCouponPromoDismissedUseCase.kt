package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the one-month-free storage promo as dismissed, for the session and in the stored preferences
 */
class SetStorageCouponPromoDismissedUseCase(
    private val storageRepo: StorageRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    /**
     * The Unit param carries nothing; the repository decides how the dismissal is kept.
     */
    override suspend fun execute(param: Unit) {
        storageRepo.markStorageOneMonthFreePromoDismissed()
    }
}
