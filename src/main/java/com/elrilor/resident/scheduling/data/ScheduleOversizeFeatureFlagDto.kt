/*
 * Field-less UserFeatureDto type, read and written by Moshi as JSON.
 */
package com.elrilor.resident.scheduling.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleOversizeFeatureFlagDto : UserFeatureDto
