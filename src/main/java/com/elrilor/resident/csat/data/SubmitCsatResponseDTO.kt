/*
 * Unlike SubmitCsatDTO, holds the id as a String, requires a rating, and adds a createdDate.
 */
package com.elrilor.resident.csat.data

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SubmitCsatResponseDTO(
    val driverBatchFetchPackageId: String,
    val reasonCode: Int?,
    val rating: String,
    val notes: String?,
    val createdDate: OffsetDateTime
)
