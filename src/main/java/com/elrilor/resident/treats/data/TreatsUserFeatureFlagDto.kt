/*
 * Wraps the treats data under a "data" key as a user feature dto.
 */
package com.elrilor.resident.treats.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TreatsUserFeatureFlagDto(
    val data: TreatsUserFeatureDataDto
) : UserFeatureDto
