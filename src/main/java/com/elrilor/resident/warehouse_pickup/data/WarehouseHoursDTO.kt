/*
 * Carries one day's warehouse hours as decoded from JSON, with every field nullable.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WarehouseHoursDTO(val date: LocalDate?, val open: OffsetDateTime?, val close: OffsetDateTime?, val message: String?)
