/*
 * Holds the Play Store review prompt state, seeded from PrefManager's stored ordinal, together
 * with the install and last-attempt timestamps used for time gating.
 */
package com.elrilor.resident.reviews.domain

import com.elrilor.resident.core.data.PrefManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayStoreReviewRepo(val prefManager: PrefManager, val installTime: Long) {

    val _state = MutableStateFlow(
        TransientReviewState.map(
            StoredReviewState.values().getOrNull(prefManager.playStoreReviewState) ?: StoredReviewState.NOT_STARTED,
            ReviewType.PLAY_STORE
        )
    )
    val state = _state.asStateFlow()

    /**
     * Read from PrefManager once, when the repo is built.
     */
    var mostRecentAttempt = prefManager.playStoreReviewMostRecent

}
