/*
 * Loads the delivery windows offered for one package id, grouped by calendar date, by delegating
 * to PackagesRepo.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.domain.PackagesRepo
import java.time.LocalDate
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The result is a Result wrapping a map from each LocalDate to its list of DeliveryWindow values,
 * as the type parameters declare.
 */
class GetDeliveryOptionsUseCase @Inject constructor(
    private val repo: PackagesRepo,
    mainDispatcher: CoroutineDispatcher
) : SuspendUseCase<Int, Result<Map<LocalDate, List<DeliveryWindow>>>>(mainDispatcher) {
    /**
     * The parameter is the package id. The repo's options are returned unchanged.
     */
    override suspend fun execute(parameters: Int) = repo.getPackageDeliveryOptions(parameters)
}
