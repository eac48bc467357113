/*
 * Turns the repository's active-user stream into a single building lookup, run on the dispatcher
 * given to FlowUseCase.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GetBuildingUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Result<Building>>(dispatcher) {
    /**
     * Emits the building of the first signed-in user once and then completes.
     */
    override fun execute(parameters: Unit) =
        userDataRepo.activeUserFlow.filterNotNull().take(1).map { userDataRepo.getBuilding() }
}
