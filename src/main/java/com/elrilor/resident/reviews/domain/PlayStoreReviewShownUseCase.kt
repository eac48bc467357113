/*
 * Holds a PlayStoreReviewRepo reference and defines no behaviour of its own.
 */
package com.elrilor.resident.reviews.domain

class PlayStoreReviewShownUseCase(val playStoreReviewRepo: PlayStoreReviewRepo)
