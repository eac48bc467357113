/*
 * Nullable delivery and user notes, serialized through a generated Moshi adapter.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryNotes(
    val residentDelivery: String?,
    val residentUser: String?
)
