package com.elrilor.resident.storage.domain

import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow

class GetBuildingUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Result<Building>>(dispatcher) {
    /**
     * Emits the stored building once and then completes. The building may be null.
     */
    override fun execute(parameters: Unit) = flow {
        emit(userDataRepo.getBuilding())
    }
}
