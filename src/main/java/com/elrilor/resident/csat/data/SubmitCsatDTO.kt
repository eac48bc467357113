/*
 * Holds a required driverBatchFetchPackageId plus nullable reason code, rating and notes for JSON.
 */
package com.elrilor.resident.csat.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCsatDTO(
    val driverBatchFetchPackageId: Int,
    val reasonCode: Int?,
    val rating: String?,
    val notes: String?
)
