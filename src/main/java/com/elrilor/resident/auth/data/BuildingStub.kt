/*
 * A minimal building reference of id and name, both required.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingStub(
  val buildingId: Long,
  val name: String
)
