package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Forwards optIn unchanged; the repo decides how the flag changes the result.
 */
class GetLeaveAtDoorWaiverUserCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<GetLeaveAtDoorWaiverUserCase.Params, LeaveAtDoorWaiverResult>(dispatcher){
    override suspend fun execute(params: Params): LeaveAtDoorWaiverResult {
        return userDataRepo.getLeaveAtDoorWaiver(params.optIn)
    }

    data class Params(val optIn: Boolean)

}
