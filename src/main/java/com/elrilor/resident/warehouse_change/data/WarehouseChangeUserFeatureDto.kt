/*
 * Field-less UserFeatureDto that Moshi reads and writes as an empty JSON object.
 */
package com.elrilor.resident.warehouse_change.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WarehouseChangeUserFeatureDto : UserFeatureDto
