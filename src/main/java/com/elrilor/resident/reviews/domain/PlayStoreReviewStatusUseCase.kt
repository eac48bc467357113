/*
 * Exposes the Play Store review state and launches a collector at construction. On each
 * package-group emission that passes both time gates, it promotes a PendingPackageCount state to
 * Active when the required count is met.
 */
package com.elrilor.resident.reviews.domain

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PlayStoreReviewStatusUseCase(
    private val packagesUseCase: GetPackageGroupsUseCase,
    private val playStoreReviewRepo: PlayStoreReviewRepo,
    mainDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, TransientReviewState>(mainDispatcher) {

    init {
        CoroutineScope(mainDispatcher).launch {
            packagesUseCase.invoke(GetPackageGroupsUseCase.Params.All).collect {
                val packageGroupCount = it.size
                val now = System.currentTimeMillis()
                val timeSinceInstall = now - playStoreReviewRepo.installTime
                // DAYS.convert truncates, so 6.9 days since install counts as 6 and this emission
                // is skipped.
                if (TimeUnit.DAYS.convert(timeSinceInstall, TimeUnit.MILLISECONDS) < 7)
                    return@collect
                val timeSinceMostRecent =
                    now - playStoreReviewRepo.mostRecentAttempt
                // At least 40 whole days must also have passed since mostRecentAttempt.
                if (TimeUnit.DAYS.convert(timeSinceMostRecent, TimeUnit.MILLISECONDS) < 40)
                    return@collect

                // Only PendingPackageCount can be promoted; other states stay as they are.
                val state =
                    (playStoreReviewRepo.state.value as? TransientReviewState.PendingPackageCount)
                        ?: return@collect
                // For example, with 2 required and 5 groups, the state becomes Active with the
                // same attempt count; with fewer groups, the unchanged state is re-emitted.
                val newState = if (packageGroupCount >= state.requiredPackageCount) {
                    TransientReviewState.Active(state.attemptCount)
                } else {
                    state
                }
                playStoreReviewRepo._state.value = newState
            }
        }
    }

    override fun execute(parameters: Unit): Flow<TransientReviewState> =
        playStoreReviewRepo.state

}
