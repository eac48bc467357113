/*
 * Wraps a StorageUserFeatureDto read from the hyphenated JSON key payments-data.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StorageDataDto(
  @Json(name = "payments-data")
  val paymentsData: StorageUserFeatureDto,
)
