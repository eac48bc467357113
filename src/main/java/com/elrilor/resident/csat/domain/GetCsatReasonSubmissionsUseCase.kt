/*
 * Exposes the repository's flow of submitted reasons, where null marks a positive rating, through
 * a FlowUseCase built with the given dispatcher.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.csat.data.CsatReasonCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCsatReasonSubmissionsUseCase(
    private val repo: CsatRepo,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CsatReasonCode?>(
    dispatcher,
) {
    override fun execute(parameters: Unit): Flow<CsatReasonCode?> = repo.csatReasonSubmissions
}
