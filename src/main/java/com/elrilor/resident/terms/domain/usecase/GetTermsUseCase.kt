/*
 * Flow use case taking Unit that returns the repository's terms stream unchanged; the view model
 * collects it at construction, and the dispatcher only reaches the base class.
 */
package com.elrilor.resident.terms.domain.usecase

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.terms.domain.models.Terms
import com.elrilor.resident.terms.domain.repository.TermsRepo
import kotlinx.coroutines.CoroutineDispatcher

class GetTermsUseCase(
    private val termsRepo: TermsRepo,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Result<Terms>>(ioDispatcher) {

    override fun execute(parameters: Unit) = termsRepo.getTerms()
}
