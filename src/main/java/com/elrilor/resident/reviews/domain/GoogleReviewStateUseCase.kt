/*
 * Exposes the Google review state and drives it from two collectors launched at construction.
 * Package-group counts promote PendingPackageCount to PendingCsat once the required count is
 * reached, and an Active Play Store prompt forces Deferred. Both write the repo's mutable flow
 * directly, so the latest emission wins.
 */
package com.elrilor.resident.reviews.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GoogleReviewStateUseCase(
    private val packagesUseCase: GetPackageGroupsUseCase,
    private val googleReviewRepo: GoogleReviewRepo,
    private val playStoreReviewStateUseCase: PlayStoreReviewStatusUseCase,
    mainDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, TransientReviewState>(mainDispatcher) {

    init {
        CoroutineScope(mainDispatcher).launch {
            packagesUseCase(GetPackageGroupsUseCase.Params.All).collect {
                val packageGroupCount = it.size
                // Any state other than PendingPackageCount is left untouched.
                val state = (googleReviewRepo.state.value as? TransientReviewState.PendingPackageCount) ?: return@collect
                // For example, with 3 required and 3 groups, the state moves to PendingCsat and
                // keeps its attempt count; with 2 groups, the same state is re-emitted.
                val newState = if (packageGroupCount >= state.requiredPackageCount) {
                    TransientReviewState.PendingCsat(state.attemptCount)
                } else {
                    state
                }
                googleReviewRepo._state.value = newState
            }
        }
        CoroutineScope(mainDispatcher).launch {
            playStoreReviewStateUseCase(Unit).collect {
                if (it is TransientReviewState.Active) {
                    // Defer the Google prompt while the Play Store prompt is active
                    googleReviewRepo._state.value = TransientReviewState.Deferred
                }
            }
        }
    }

    override fun execute(parameters: Unit): Flow<TransientReviewState> =
        googleReviewRepo.state

}
