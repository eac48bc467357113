/*
 * Drives the review prompt by collecting GoogleReviewStateUseCase from the moment the view model
 * is created. Each emission is mirrored into a nullable ReviewPromoViewState, and the URL carried
 * by an Active state is remembered. Both click handlers log an analytics event with the current
 * user id, report to GoogleReviewInteractionUseCase and hide the prompt. clickReview runs
 * clickClose first, then opens the link. The state stays null until the first emission arrives.
 */
package com.elrilor.resident.reviews.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.utils.ExternalLinkNavigator
import com.elrilor.resident.reviews.domain.GoogleReviewInteractionUseCase
import com.elrilor.resident.reviews.domain.GoogleReviewInteractionUseCase.Params
import com.elrilor.resident.reviews.domain.GoogleReviewStateUseCase
import com.elrilor.resident.reviews.domain.TransientReviewState

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReviewPromoViewModel @AssistedInject constructor(
  private val linkNavigator: ExternalLinkNavigator,
  private val reviewState: GoogleReviewStateUseCase,
  private val reviewInteraction: GoogleReviewInteractionUseCase
) : ViewModel() {

  @AssistedFactory
  interface Factory {
    fun create(): ReviewPromoViewModel
  }

  /**
   * Null means no review state has been collected yet. After the first emission, nothing in this
   * class sets it back to null.
   */
  private val _state = MutableStateFlow<ReviewPromoViewState?>(null)
  val state = _state.asStateFlow()
  /**
   * A later non-Active emission does not clear this, so the last Active URL stays in use.
   */
  private var warehouseSpecificReviewUrl: String? = null

  init {
    viewModelScope.launch {
      reviewState(Unit).collect { active ->
        val show = active is TransientReviewState.Active
        if (show) {
          warehouseSpecificReviewUrl = (active as TransientReviewState.Active).url
        }
        // The first emission creates the state, with positive defaulting to false. Later
        // non-Active emissions only change shown. For example, Active(positive=true) followed by a
        // non-Active state gives shown=false, positive=true.
        _state.update {
          it?.copy(
            shown = show,
            positive = (active as? TransientReviewState.Active)?.positive ?: it.positive
          ) ?: ReviewPromoViewState(
            shown = show,
            positive = (active as? TransientReviewState.Active)?.positive ?: false
          )
        }
      }
    }
  }

  fun clickClose() {
    val bundle = Bundle()
    bundle.putString("userId", AnalyticsUtil.userId)
    AnalyticsUtil.firebaseAnalytics.logEvent("google_review_dismissed", bundle)
    reviewInteraction(Params.Dismissed)
    // If no state has arrived yet, the update keeps it null.
    _state.update { it?.copy(shown = false) }
  }

  fun clickReview() {
    // A review click therefore also logs the dismissed event and reports Dismissed before
    // Completed.
    clickClose()
    linkNavigator.open(warehouseSpecificReviewUrl ?: "https://reviews.example/r/placeholder/review")
    // clickClose only changed shown, so this flag is still intact here. A null state counts as
    // negative.
    val isPositive = _state.value?.positive == true
    val event = "review_click_" + if (isPositive) "positive" else "negative"
    val bundle = Bundle()
    bundle.putString("userId", AnalyticsUtil.userId)
    AnalyticsUtil.firebaseAnalytics.logEvent(event, bundle)
    // The coroutine belongs to viewModelScope, so it is cancelled if the view model is cleared
    // first.
    viewModelScope.launch {
      reviewInteraction(Params.Completed)
    }
  }
}
