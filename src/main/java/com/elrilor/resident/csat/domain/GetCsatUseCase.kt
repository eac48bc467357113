/*
 * Runs CsatRepo.checkCsat, which fetches and caches the CSAT, through a SuspendUseCase with the
 * given dispatcher.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCsatUseCase(
    private val csatRepo: CsatRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Result<ResidentCsat>>(
    dispatcher,
) {
    override suspend fun execute(parameters: Unit) = csatRepo.checkCsat()
}
