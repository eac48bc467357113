package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes no input; once the dismissal flags are set, GetCustomStoragePromoNeededUseCase emits false
 * for the promo.
 */
class SetStorageCustomPromoDismissedUseCase(
    private val storageRepo: StorageRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // Hides the promo for this session and stores the dismissal permanently
        storageRepo.markCustomStoragePromoDismissed()
    }
}
