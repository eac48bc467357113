/*
 * Reports whether the user still has to be told about a warehouse change, recomputing on every
 * change to the feature flag, the acknowledged address or the active user.
 */
package com.elrilor.resident.warehouse_change.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class WarehouseChangeUseCase(
    private val repo: WarehouseChangeRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<Unit, Boolean>(dispatcher) {

    override fun execute(parameters: Unit): Flow<Boolean> {

        // combine emits only after all three sources have emitted, then emits again on each
        // update. Example: flag true, acknowledged "A", current "B" gives true, and after
        // acknowledging "B" it gives false.
        return combine(

            repo.warehouseChangedFlag,
            repo.acknowledgedAddress,
            userDataRepo.activeUserFlow

        ) { warehouseChange, acknowledgedAddress, userData ->

            // A change is pending only while the feature is on and the current address has not been acknowledged yet
            if (warehouseChange) {
                // With no active user and no stored acknowledgment, both sides are null and the
                // result is false.
                acknowledgedAddress != userData?.residentialUser?.warehouseAddressFull
            } else {
                false
            }
        }
    }
}
