/*
 * Exposes the active user as a flow and, on each emission, points WarehouseRepo at the user's
 * warehouse and starts any pending warehouse load.
 */
package com.elrilor.resident.core.domain

import com.elrilor.resident.warehouse_pickup.domain.WarehouseId
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserDataUseCase(
    private val userDataRepo: UserDataRepo,
    private val warehouseRepo: WarehouseRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, UserData?>(dispatcher) {

    override fun execute(parameters: Unit): Flow<UserData?> {
        return userDataRepo.activeUserFlow.onEach {
            // A null user, or one without a residential record, clears the warehouse id.
            warehouseRepo.warhouseId = it?.residentialUser?.let { WarehouseId(it.warehouseId.toLong()) }
            if (warehouseRepo.loadRequested) {
                // Clearing the flag before launching keeps later emissions from starting a second
                // load.
                warehouseRepo.loadRequested = false
                CoroutineScope(warehouseRepo.ioDispatcher).launch {
                    warehouseRepo.loadWarehouseInfo()
                }
            }
        }
    }
}
