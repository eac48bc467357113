/*
 * Provides the negative-feedback reasons of the cached CSAT as a callable. Each reason is copied
 * and gets a string resource looked up by its reasonCodeName.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.R
import com.elrilor.resident.csat.data.CsatReasonCode

/**
 * Uses the cached CSAT reason codes in order to return the list to the caller.
 */
class GetCsatReasonCodesUseCase(
    private val csatRepo: CsatRepo,
) : () -> List<CsatReasonCode> {
    /**
     * Keys are matched against reasonCodeName; a name not listed here gives a null resourceId.
     */
    private val reasonsMap = mapOf(
        "DELIVERY_LATE" to R.string.residentCsatReason_delivery_late,
        "DELIVERY_EARLY" to R.string.residentCsatReason_delivery_early,
        "DELIVERY_NOT_AT_DOOR" to R.string.residentCsatReason_delivery_not_at_door,
        "COURIER_UNFRIENDLY" to R.string.residentCsatReason_courier_unfriendly,
        "PACKAGE_ARRIVED_DAMAGED" to R.string.residentCsatReason_package_arrived_damaged,
        "COURIER_INAPPROPRIATE" to R.string.residentCsatReason_courier_inappropriate,
        "DNL_PACKAGE_LEFT" to R.string.residentCsatReason_dnl_package_left,
        "DELIVERED_WRONG_DOOR" to R.string.residentCsatReason_delivered_wrong_door,
        "PACKAGE_MISSING" to R.string.residentCsatReason_package_missing,
        "OTHER" to R.string.residentCsatReason_other,
    )

    /**
     * Returns an empty list when nothing is cached or the CSAT has no codes; a code named "OTHER"
     * gets residentCsatReason_other.
     */
    override fun invoke(): List<CsatReasonCode> {
        val cachedCsat = csatRepo.cachedCsat
        return cachedCsat?.negativeFeedbackCodes.orEmpty().map { csatReasonCode ->
            CsatReasonCode(
                reasonCodeId = csatReasonCode.reasonCodeId,
                reasonCodeText = csatReasonCode.reasonCodeText,
                reasonCodeName = csatReasonCode.reasonCodeName,
                resourceId = reasonsMap[csatReasonCode.reasonCodeName],
            )
        }
    }
}
