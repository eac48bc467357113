/*
 * Stores the cached user's current full warehouse address as acknowledged, in preferences and in
 * the repo's flow, so WarehouseChangeUseCase stops reporting a pending change.
 */
package com.elrilor.resident.warehouse_change.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher

class WarehouseChangeAcknowledgeUseCase(private val repo: WarehouseChangeRepo, private val userDataRepo: UserDataRepo, dispatcher: CoroutineDispatcher) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {


        // With no cached user this yields null, and null is what gets stored.
        val newAddress = userDataRepo.cachedUser?.residentialUser?.warehouseAddressFull

        repo.prefManager.acceptedWarehouseAddress = newAddress
        // Updating the flow notifies observers, because the repo reads preferences only once.
        repo._acknowledgedAddress.value = newAddress
    }
}
