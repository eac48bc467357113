/*
 * Records terms acceptance through the authenticated API and reports whether the active user still
 * has to see terms. acceptTerms sends the current time and copies the same time into the locally
 * cached residential user. getTerms re-evaluates on each active-user emission and fetches building
 * links only when terms are still pending.
 */
package com.elrilor.resident.terms.data

import com.elrilor.resident.auth.data.AcceptTerms
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.terms.domain.models.Terms
import com.elrilor.resident.terms.domain.models.TermsNotSelectedException
import com.elrilor.resident.terms.domain.repository.TermsRepo
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TermsRepoImpl @Inject constructor(
    private val userDataRepo: UserDataRepo,
    private val api: AuthenticatedApi
) : TermsRepo {
    override suspend fun acceptTerms(agreed: Boolean): Result<Unit> {
        // When agreed is false, it returns TermsNotSelectedException without calling the API.
        return if (agreed) {
            val now = OffsetDateTime.now()
            // The same timestamp is sent as its toString form and stored locally, so the two
            // values match.
            api.acceptTermsAndConditionsSuspend(AcceptTerms(now.toString()))
            // If there is no cached residential user, the local update is skipped but Success is
            // still returned.
            userDataRepo.cachedUser?.residentialUser?.let {
                userDataRepo.updateResidentialUserLocal(it.copy(termsAccepted = now))
            }
            Result.Success(Unit)
        } else {
            Result.Error(TermsNotSelectedException)
        }
    }

    override fun getTerms(): Flow<Result<Terms>> {
        return userDataRepo.activeUserFlow.map { user ->
            if (user?.residentialUser?.termsAccepted != null || user?.residentialUser == null) {
                Result.Success(Terms.Agreed)
            } else {
                // The building is fetched again on each such emission, and an Error result is
                // passed through unchanged.
                when (val result = userDataRepo.getBuilding()) {
                    is Result.Success -> Result.Success(
                        Terms.Content(
                            termsUrl = result.data.residentTermsAndConditionsUrl,
                            privacyPolicyUrl = result.data.residentPrivacyPolicyUrl
                        )
                    )
                    is Result.Error -> result
                }
            }
        }
    }
}
