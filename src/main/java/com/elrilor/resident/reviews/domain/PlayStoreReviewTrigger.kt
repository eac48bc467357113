package com.elrilor.resident.reviews.domain

import android.app.Activity
import android.content.Intent

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzc
import com.google.android.play.core.review.zzd
import com.google.android.play.core.review.zzf
import com.google.android.play.core.review.zzi
import com.google.android.play.core.tasks.zzm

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
    val manager: zzd = zzd(zzi(activity.applicationContext ?: activity))
    lateinit var job: CompletableJob
    fun start() {
        // Each call to start() assigns a new job. The collecting coroutine runs on dispatcher
        // under that job. Reading job before start() throws, because it is lateinit.
        job = Job()
        CoroutineScope(dispatcher + job).launch {
            statusUseCase(Unit).collect { transient ->
                if (transient is TransientReviewState.Active) {
                    // Request review info from the Play Store review service
                    val reviewService = manager.zza
                    val logger = zzi.zzb
                    logger.zzd("requestInAppReview (%s)", reviewService.zzc)
                    // With no reviewService.zza, the request is an already-failed task holding a
                    // ReviewException. Its listener then sees isSuccessful false, so no dialog
                    // opens and no state is stored.
                    val reviewRequest: zzm<ReviewInfo> = if (reviewService.zza == null) {
                        logger.zzb("Play Store app is either not installed or not the official version")
                        val failed = zzm<ReviewInfo>()
                        failed.zza(ReviewException())
                        failed
                    } else {
                        val requestSource = com.google.android.play.core.tasks.zzi<ReviewInfo>()
                        reviewService.zza.zzq(zzf(reviewService, requestSource, requestSource), requestSource)
                        requestSource.zza
                    }
                    reviewRequest
                        .addOnCompleteListener { request ->
                            if (request.isSuccessful) {
                                val reviewInfo: ReviewInfo = request.result
                                // Launch the in-app review dialog, or complete immediately if not needed
                                val reviewFlow: zzm<Void> = if (reviewInfo.zzb()) {
                                    val completed = zzm<Void>()
                                    completed.zzb(null)
                                    completed
                                } else {
                                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                                    intent.putExtra("confirmation_intent", reviewInfo.zza())
                                    // Passes the current decor view's system UI visibility to the
                                    // dialog activity.
                                    intent.putExtra(
                                        "window_flags",
                                        activity.window.decorView.windowSystemUiVisibility
                                    )
                                    val flowSource = com.google.android.play.core.tasks.zzi<Void>()
                                    // The returned task is flowSource.zza, and the receiver passed
                                    // in the intent is built over flowSource.
                                    intent.putExtra("result_receiver", zzc(manager.zzb, flowSource))
                                    activity.startActivity(intent)
                                    flowSource.zza
                                }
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
