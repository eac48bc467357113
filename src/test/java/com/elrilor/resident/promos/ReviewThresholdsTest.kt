/*
 * A plain JVM test of TransientReviewState.map, with no Robolectric runner or app launch. For each
 * stored stage and review type, map gives a pending state holding a step number and the package
 * count to reach. Google's counts run 5, 12 and 20, Play Store's 3, 10 and 15, and DONE maps to
 * Done.
 */
package com.elrilor.resident.promos

import com.elrilor.resident.reviews.domain.ReviewType
import com.elrilor.resident.reviews.domain.StoredReviewState
import com.elrilor.resident.reviews.domain.TransientReviewState
import com.elrilor.resident.reviews.domain.TransientReviewState.PendingPackageCount
import org.junit.Assert.assertEquals
import org.junit.Test

/** The review prompts' package-count thresholds per stored stage. */
class ReviewThresholdsTest {
    @Test
    fun eachStageWaitsForItsPackageCount() {
        // Local shorthand, so each row reads as stage, type and expected state.
        fun map(s: StoredReviewState, t: ReviewType) = TransientReviewState.map(s, t)
        // The first value follows the stage, 0, 1 and 2 for not started, dismissed once and
        // dismissed twice; the second is the package count.
        assertEquals(PendingPackageCount(0, 5), map(StoredReviewState.NOT_STARTED, ReviewType.GOOGLE))
        assertEquals(PendingPackageCount(1, 12), map(StoredReviewState.DISMISSED_FIRST, ReviewType.GOOGLE))
        assertEquals(PendingPackageCount(2, 20), map(StoredReviewState.DISMISSED_SECOND, ReviewType.GOOGLE))
        // The same stages for the Play Store need fewer packages than Google's at every step.
        assertEquals(PendingPackageCount(0, 3), map(StoredReviewState.NOT_STARTED, ReviewType.PLAY_STORE))
        assertEquals(PendingPackageCount(1, 10), map(StoredReviewState.DISMISSED_FIRST, ReviewType.PLAY_STORE))
        assertEquals(PendingPackageCount(2, 15), map(StoredReviewState.DISMISSED_SECOND, ReviewType.PLAY_STORE))
        // DONE is checked only for the Play Store type.
        assertEquals(TransientReviewState.Done, map(StoredReviewState.DONE, ReviewType.PLAY_STORE))
    }
}
