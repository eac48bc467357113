package com.elrilor.resident.reviews.domain

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayStoreReviewTrigger(
    val activity: Activity,
    val statusUseCase: PlayStoreReviewStatusUseCase,
    val shownUseCase: PlayStoreReviewShownUseCase,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Uses the application context when there is one, and falls back to the activity itself.
     */
    val manager: ReviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
    var job: CompletableJob? = null
    fun start() {
        // Each call to start() assigns a new job. The collecting coroutine runs on dispatcher
        // under that job. Before the first start() there is no job.
        this.job?.cancel()
        val job = Job().also { this.job = it }
        CoroutineScope(dispatcher + job).launch {
            statusUseCase(Unit).collect { transient ->
                if (transient is TransientReviewState.Active) {
                    // Request review info from the Play Store review service. Without the official
                    // Play Store app the task fails, so no dialog opens and no state is stored.
                    val reviewRequest: Task<ReviewInfo> = manager.requestReviewFlow()
                    reviewRequest
                        .addOnCompleteListener { request ->
                            if (request.isSuccessful) {
                                val reviewInfo: ReviewInfo = request.result
                                // Launch the in-app review dialog, or complete immediately if not needed
                                val reviewFlow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                                reviewFlow
                                    .addOnCompleteListener {
                                        if (it.isSuccessful) {
                                            // Advance the stored review state after the review flow was shown
                                            val playStoreReviewRepo = shownUseCase.playStoreReviewRepo
                                            // Reads the repo state again at completion instead of
                                            // reusing the collected value. If it is no longer
                                            // Active, nothing is written.
                                            val active = playStoreReviewRepo.state.value as? TransientReviewState.Active
                                            if (active != null) {
                                                // An attempt count of 0 or 1 moves one stage on; 2
                                                // or more ends the flow. For example, count 1 stores
                                                // DISMISSED_SECOND, which maps back to
                                                // PendingPackageCount(2, 15) for PLAY_STORE.
                                                val state = when (active.attemptCount) {
                                                    0 -> StoredReviewState.DISMISSED_FIRST
                                                    1 -> StoredReviewState.DISMISSED_SECOND
                                                    else -> StoredReviewState.DONE
                                                }
                                                val transientState = TransientReviewState.map(state, ReviewType.PLAY_STORE)
                                                // Stored by ordinal, so the order of
                                                // StoredReviewState entries fixes what saved values
                                                // mean.
                                                playStoreReviewRepo.prefManager.playStoreReviewState = state.ordinal
                                                val now = System.currentTimeMillis()
                                                playStoreReviewRepo.mostRecentAttempt = now
                                                playStoreReviewRepo.prefManager.playStoreReviewMostRecent = now
                                                // The in-memory state is published only after both
                                                // preferences are written.
                                                playStoreReviewRepo._state.value = transientState
                                            }
                                        }
                                    }
                            }
                        }
                }
            }
        }
    }
}
