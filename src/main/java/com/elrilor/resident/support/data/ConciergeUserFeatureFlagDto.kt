/*
 * A UserFeatureDto whose concierge payload sits under the JSON key "data".
 */
package com.elrilor.resident.support.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConciergeUserFeatureFlagDto(val data: ConciergeDataDto) : UserFeatureDto
