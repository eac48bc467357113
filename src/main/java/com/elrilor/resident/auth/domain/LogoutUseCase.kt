/*
 * Logs out by clearing the active user, deleting all stored packages, then ending the session in
 * the repository, in that order.
 */
package com.elrilor.resident.auth.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.packages.domain.PackagesRepo
import kotlinx.coroutines.CoroutineDispatcher

class LogoutUseCase(
    private val userDataRepo: UserDataRepo,
    private val packagesRepo: PackagesRepo,
    private val sessionRepo: SessionRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        userDataRepo.setActiveUser(null)
        // Package rows are removed directly through the repository's DAO.
        packagesRepo.dao.deleteAllPackages()
        sessionRepo.logout()
    }
}
