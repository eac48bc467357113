/*
 * Contract for streaming the terms status and recording the user's acceptance choice, each wrapped
 * in Result.
 */
package com.elrilor.resident.terms.domain.repository

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.terms.domain.models.Terms
import kotlinx.coroutines.flow.Flow

interface TermsRepo {

    fun getTerms(): Flow<Result<Terms>>
    suspend fun acceptTerms(termsAccepted: Boolean): Result<Unit>
}
