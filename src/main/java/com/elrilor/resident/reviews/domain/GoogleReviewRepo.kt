/*
 * Holds the Google review prompt state as a flow seeded from the ordinal saved in PrefManager and
 * saves stages back as ordinals; onCsat moves a prompt waiting for a satisfaction score to Active.
 */
package com.elrilor.resident.reviews.domain

import com.elrilor.resident.core.data.PrefManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GoogleReviewRepo(private val prefManager: PrefManager) {

    /**
     * An ordinal outside StoredReviewState's range falls back to NOT_STARTED.
     */
    val _state = MutableStateFlow(
        TransientReviewState.map(
            StoredReviewState.values().getOrNull(prefManager.reviewPromptState) ?: StoredReviewState.NOT_STARTED,
            ReviewType.GOOGLE
        )
    )
    val state = _state.asStateFlow()

    fun onCsat(score: Int?, note: String?) {
        // Only a PendingCsat state reacts to a score.
        val currentState = _state.value as? TransientReviewState.PendingCsat ?: return
        // The second argument is true exactly when no score was given.
        val active = TransientReviewState.Active(currentState.attemptCount, score == null, note)
        _state.value = active
        val storedState = when (currentState.attemptCount) {
            0 -> StoredReviewState.DISMISSED_FIRST
            1 -> StoredReviewState.DISMISSED_SECOND
            else -> StoredReviewState.DONE
        }
        storeReviewState(storedState)
    }

    fun storeReviewState(state: StoredReviewState) {
        prefManager.reviewPromptState = state.ordinal
    }
}
