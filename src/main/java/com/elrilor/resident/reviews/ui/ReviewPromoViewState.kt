/*
 * Prompt visibility, plus the positive flag that selects the review-click event.
 */
package com.elrilor.resident.reviews.ui

data class ReviewPromoViewState(
  val shown: Boolean,
  val positive: Boolean
)
