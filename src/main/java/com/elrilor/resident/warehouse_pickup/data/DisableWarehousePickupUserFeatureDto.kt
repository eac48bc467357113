/*
 * Marks a user feature that carries no JSON fields of its own.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DisableWarehousePickupUserFeatureDto : UserFeatureDto
