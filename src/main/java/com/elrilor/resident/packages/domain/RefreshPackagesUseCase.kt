/*
 * Refreshes package content, then reloads the active user's data only when the user repository
 * reports a load is needed.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo

import kotlinx.coroutines.CoroutineDispatcher

class RefreshPackagesUseCase(
    private val repo: PackagesRepo,
    private val userRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        repo.refreshContent()

        if (userRepo.loadNeeded) {
            // Runs only after refreshContent returns, so an exception from the refresh skips this
            // reload.
            userRepo.load(userRepo.activeUserId.value)
        }
    }

}
