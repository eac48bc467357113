/*
 * Maps each survey step to an outcome for the caller. A positive first answer or a chosen reason
 * completes the survey when the review repo is pending a survey, and otherwise asks for comments.
 * A negative first answer asks for a reason. Comments are submitted directly, and a dismissal
 * always completes.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.csat.data.CsatReasonCode
import com.elrilor.resident.reviews.domain.GoogleReviewRepo
import com.elrilor.resident.reviews.domain.TransientReviewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SubmitCsatUseCase(
  val csatRepo: CsatRepo,
  val googleReviewRepo: GoogleReviewRepo,
  dispatcher: CoroutineDispatcher
) : SuspendUseCase<SubmitCsatUseCase.Params, Result<CsatSubmissionOutcome>>(dispatcher) {
  sealed class Params {
    data class Preliminary(val positive: Boolean = true) : Params()
    data class Reason(val reason: CsatReasonCode) : Params()
    data class Comments(val reason: CsatReasonCode?, val comments: String?) : Params()
    object Dismiss : Params()
  }

  override suspend fun execute(params: Params): Result<CsatSubmissionOutcome> = coroutineScope {
    if (params is Params.Preliminary) {
      if (params.positive) {
        if (googleReviewRepo.state.value is TransientReviewState.PendingCsat) {
          // coroutineScope does not return until this child finishes, so the Complete result still
          // waits for the submit.
          async {
            val csat = csatRepo.submitCsat(null, null)
            // The warehouse link comes from the response just submitted, and a null response
            // passes a null link.
            googleReviewRepo.onCsat(null, csat?.warehouseGoogleUrl)
          }.start()
          return@coroutineScope Result.Success(CsatSubmissionOutcome.Complete)
        } else {
          return@coroutineScope Result.Success(CsatSubmissionOutcome.CommentsNeeded(true, null))
        }
      } else {
        return@coroutineScope Result.Success(CsatSubmissionOutcome.ReasonNeeded)
      }
    } else if (params is Params.Reason) {
      // On this path the review link comes from the cached survey, not from a submit response.
      val cachedCsat = csatRepo.cachedCsat
      return@coroutineScope if (googleReviewRepo.state.value !is TransientReviewState.PendingCsat) {
        Result.Success(CsatSubmissionOutcome.CommentsNeeded(false, params.reason))
      } else {
        // The review repo is told first, then the reason is submitted, and both are awaited in
        // this coroutine.
        googleReviewRepo.onCsat(params.reason.reasonCodeId, cachedCsat?.warehouseGoogleUrl)
        csatRepo.submitCsat(null, params.reason)
        Result.Success(CsatSubmissionOutcome.Complete)
      }
    } else if (params is Params.Comments) {
      // Either field may be null, and both go to the repo unchanged.
      csatRepo.submitCsat(params.comments, params.reason)
      return@coroutineScope Result.Success(CsatSubmissionOutcome.Complete)
    } else {
      // A failed dismissal is ignored; the outcome is complete either way
      runCatching { csatRepo.dismissCsat() }
      Result.Success(CsatSubmissionOutcome.Complete)
    }
  }
}
