/*
 * Holds one building as read from or written to JSON: buildingId, name and packageDeliveryPolicy
 * are required, and every other field may be null; Moshi maps it through BuildingJsonAdapter.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Building(
  val addressLine1: String?,
  val addressLine2: String?,
  val buildingId: Long,
  val city: String?,
  val country: String?,
  val market: Int?,
  val name: String,
  val packageDeliveryPolicy: BuildingDeliveryPolicy,
  val postalCode: String?,
  val state: String?,
  val units: List<ResidentialUnit>?,
  val warehouseId: Int?,
  val residentPrivacyPolicyUrl: String?,
  val residentTermsAndConditionsUrl: String?
)
