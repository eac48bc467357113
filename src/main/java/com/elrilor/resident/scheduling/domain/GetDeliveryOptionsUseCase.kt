package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.packages.domain.PackagesRepo
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetDeliveryOptionsUseCase @Inject constructor(
    private val repo: PackagesRepo,
    mainDispatcher: CoroutineDispatcher
) : SuspendUseCase<Int, Any?>(mainDispatcher) {
    /**
     * The parameter is the package id. The repo's options are returned unchanged, typed Any?.
     */
    override suspend fun execute(parameters: Int) = repo.getPackageDeliveryOptions(parameters)
}
