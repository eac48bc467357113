/*
 * Top-level feature-flag record whose "data" key holds a ReturnsDataDto, typed as a
 * UserFeatureDto.
 */
package com.elrilor.resident.returns.data

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReturnsUserFeatureFlagDto (
    val data: ReturnsDataDto
): UserFeatureDto
