/*
 * Decides whether the one-month-free storage promo should show: true only while neither dismissal
 * flag is set and the user has storage.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine

class GetStorageCouponPromoNeededUseCase (
    private val storageRepo: StorageRepo,
    private val hasStorageUseCase: HasStorageUseCase,
    dispatcher: CoroutineDispatcher
): FlowUseCase<Unit, Boolean>(dispatcher) {
    /**
     * The combine call waits until each of the three flows has emitted once, then re-evaluates on
     * every new value; a session dismissal turns the result false.
     */
    override fun execute(parameters: Unit) =
        combine(
            storageRepo.dismissedOneMonthFreePromoForSession,
            storageRepo.dismissedOneMonthFreePromoPermanently,
            hasStorageUseCase(Unit)
        ) { dismissedForSession: Boolean, dismissedPermanently: Boolean, hasStorage: Boolean ->
            !dismissedForSession && !dismissedPermanently && hasStorage
        }
}
