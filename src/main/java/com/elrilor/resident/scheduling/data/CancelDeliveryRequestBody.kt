package com.elrilor.resident.scheduling.data

import com.squareup.moshi.JsonClass

/**
 * Request body for cancelling a package delivery.
 */
@JsonClass(generateAdapter = true)
data class CancelDeliveryRequestBody(
    val fetchPackageId: Int,
)
