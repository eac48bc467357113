package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Forwards ignorePreference unchanged; the repo decides how the flag changes the result.
 */
class GetLeaveAtDoorWaiverUserCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
    ) : SuspendUseCase<GetLeaveAtDoorWaiverUserCase.Params, LeaveAtDoorWaiverResult>(dispatcher){
    override suspend fun execute(params: Params): LeaveAtDoorWaiverResult {
        return userDataRepo.getLeaveAtDoorWaiver(params.ignorePreference)
    }

    data class Params(val ignorePreference: Boolean)

}
