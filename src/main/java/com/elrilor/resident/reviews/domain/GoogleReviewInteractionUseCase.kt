/*
 * Records how the Google review prompt ended: completion stores DONE, while dismissing an Active
 * prompt stores the next stage for its attempt count and publishes the mapped state.
 */
package com.elrilor.resident.reviews.domain

class GoogleReviewInteractionUseCase(private val repo: GoogleReviewRepo) {

    sealed class Params {
        object Completed : Params()
        object Dismissed : Params()
    }

    operator fun invoke(params: Params) {
        when (params) {
            Params.Completed -> repo.storeReviewState(StoredReviewState.DONE)
            Params.Dismissed -> {
                // A dismissal when the prompt isn't Active does nothing.
                val currentState = repo.state.value as? TransientReviewState.Active ?: return
                // For example, attemptCount 1 gives DISMISSED_SECOND, and 2 or more gives DONE.
                val newStoredState = when (currentState.attemptCount) {
                    0 -> StoredReviewState.DISMISSED_FIRST
                    1 -> StoredReviewState.DISMISSED_SECOND
                    else -> StoredReviewState.DONE
                }
                val newState = TransientReviewState.map(newStoredState, ReviewType.GOOGLE)
                repo.storeReviewState(newStoredState)
                repo._state.value = newState
            }
        }
    }

}
