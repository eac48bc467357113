/*
 * Emits whether the custom storage promo should show: true only while the user has storage and
 * neither the session nor the permanent dismissal flag is set.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine

class GetCustomStoragePromoNeededUseCase(
    private val storageRepo: StorageRepo,
    private val hasStorageUseCase: HasStorageUseCase,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(dispatcher) {
    /**
     * combine emits nothing until all three flows have emitted once, then recomputes on every
     * later emission from any of them.
     */
    override fun execute(parameters: Unit) = combine(
        storageRepo.dismissedCustomStoragePromoForSession,
        storageRepo.dismissedCustomStoragePromoPermanently,
        hasStorageUseCase(Unit)
    ) { dismissedForSession, dismissedPermanently, hasStorage ->
        !dismissedForSession && !dismissedPermanently && hasStorage
    }
}
