/*
 * Streams one package by id from the repository's DAO, turning each stored row it emits into a
 * domain FetchPackage, so callers see later changes to that row.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GetPackageUseCase(
    private val packagesRepo: PackagesRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Int, FetchPackage?>(dispatcher) {
    override fun execute(parameters: Int): Flow<FetchPackage?> {
        return packagesRepo.dao.getPackageById(parameters)
            .map {
                // A missing row is logged as an error but not thrown, so the flow keeps running
                // and the null still reaches the mapper.
                if (it == null) {
                    Timber.e(IllegalStateException("No package found for id $parameters"))
                }
                ObjectMapper.packageEntityToDomain(it)
            }
    }
}
