package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.packages.domain.PackagesRepo
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class CancelPackageUseCase @Inject constructor(
    private val repo: PackagesRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Int, Result<Unit>>(dispatcher) {
    /**
     * The parameter is the package id. The repo result is returned unchanged.
     */
    override suspend fun execute(parameters: Int) = repo.cancelPackage(parameters)
}
