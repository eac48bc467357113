package com.elrilor.resident.csat.domain

import com.elrilor.resident.csat.data.CsatReasonCode

/**
 * The possible states during a Csat submission attempt.
 */
sealed class CsatSubmissionOutcome {
    /**
     * The view needs to prompt the customer to add a reason for their CSAT.
     */
    object ReasonNeeded : CsatSubmissionOutcome()

    /**
     * The view needs to prompt the customer to add comments to their CSAT.
     */
    data class CommentsNeeded(val positive: Boolean, val reasonCode: CsatReasonCode?) : CsatSubmissionOutcome()

    /**
     * The CSAT flow is complete.
     */
    object Complete : CsatSubmissionOutcome()
}
