package com.elrilor.resident.reviews.domain

class PlayStoreReviewShownUseCase(private val playStoreReviewRepo: PlayStoreReviewRepo)
