/*
 * Runs userDataRepo.agreeLeaveAtDoor as a suspending use case with no input and returns the
 * repository's Result unchanged.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class AcceptLeaveAtDoorWaiverUseCase(
    mainDispatcher: CoroutineDispatcher,
    private val userDataRepo: UserDataRepo,
) : SuspendUseCase<Unit, Result<Unit>>(mainDispatcher) {

    override suspend fun execute(parameters: Unit) =
        userDataRepo.agreeLeaveAtDoor()
}
