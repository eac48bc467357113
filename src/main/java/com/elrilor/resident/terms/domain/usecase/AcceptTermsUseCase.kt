/*
 * Suspend use case that passes the boolean from Params straight to the repository's accept call
 * and returns its Result; the dispatcher is only handed to the base class constructor.
 */
package com.elrilor.resident.terms.domain.usecase

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.terms.domain.repository.TermsRepo
import kotlinx.coroutines.CoroutineDispatcher

class AcceptTermsUseCase(
    private val termsRepo: TermsRepo,
    ioDispatcher: CoroutineDispatcher,
) : SuspendUseCase<AcceptTermsUseCase.Params, Result<Unit>>(ioDispatcher) {

    override suspend fun execute(parameters: Params) = termsRepo.acceptTerms(parameters.termsAccepted)

    data class Params(val termsAccepted: Boolean)
}
