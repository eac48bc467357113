/*
 * Models in-memory review progress and derives it from the persisted StoredReviewState for a given
 * ReviewType. Each dismissal stage maps to a PendingPackageCount whose attempt index selects the
 * package-count threshold from that type's trigger array, while DONE maps to the Done object.
 */
package com.elrilor.resident.reviews.domain

/**
 * Represents review state held by [PlayStoreReviewRepo].
 *
 */
sealed class TransientReviewState {
    data class PendingCsat(val attemptCount: Int) : TransientReviewState()
    data class PendingPackageCount(
        val attemptCount: Int,
        val requiredPackageCount: Int
    ) : TransientReviewState()

    /**
     * Review state valid for prompting user
     */
    data class Active(
        val attemptCount: Int,
        val positive: Boolean = true,
        val url: String? = null
    ) : TransientReviewState()

    object Deferred : TransientReviewState()

    object Done : TransientReviewState()

    companion object {
        /**
         * For example, PLAY_STORE with DISMISSED_FIRST yields attemptCount 1 and
         * requiredPackageCount 10. An index past the end of the trigger array falls back to
         * Int.MAX_VALUE as the threshold.
         */
        fun map(
            reviewState: StoredReviewState,
            reviewType: ReviewType
        ): TransientReviewState = when (reviewState) {
            StoredReviewState.NOT_STARTED -> PendingPackageCount(
                attemptCount = 0,
                requiredPackageCount = reviewType.packageCountTriggers.getOrElse(0) { Int.MAX_VALUE }
            )

            StoredReviewState.DISMISSED_FIRST -> PendingPackageCount(
                attemptCount = 1,
                requiredPackageCount = reviewType.packageCountTriggers.getOrElse(1) { Int.MAX_VALUE }
            )

            StoredReviewState.DISMISSED_SECOND -> PendingPackageCount(
                attemptCount = 2,
                requiredPackageCount = reviewType.packageCountTriggers.getOrElse(2) { Int.MAX_VALUE }
            )

            StoredReviewState.DONE -> Done
        }
    }
}
