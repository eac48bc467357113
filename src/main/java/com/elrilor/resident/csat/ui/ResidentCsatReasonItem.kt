/*
 * Pairs a reason code with whether its row shows as selected.
 */
package com.elrilor.resident.csat.ui

import com.elrilor.resident.csat.data.CsatReasonCode

data class ResidentCsatReasonItem(
    val reason: CsatReasonCode,
    val isSelected: Boolean
)
