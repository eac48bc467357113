/*
 * Saves a whole ResidentialUser through the repo's local update, running on the base class's
 * dispatcher and returning nothing.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class UpdateResidentialUserUseCase(
    val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<ResidentialUser, Unit>(dispatcher) {

    override suspend fun execute(user: ResidentialUser) {
        userDataRepo.updateResidentialUserLocal(user)
    }
}
