/*
 * Carries trial and coupon settings, each nullable, so any of them may be absent from the JSON.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StorageUserFeatureDto(
  val enabled: Boolean?,
  val trialDays: Int?,
  val trialEnabled: Boolean?,
  val couponEnabled: Boolean?,
  val couponPercentOff: Double?,
  val couponId: String?,
)
