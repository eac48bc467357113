package com.elrilor.resident.banner.data.models

import com.elrilor.resident.core.data.UserFeatureDto
import com.squareup.moshi.JsonClass

/**
 * JSON data transfer object representation for banners.
 */
@JsonClass(generateAdapter = true)
internal class BannersUserFeatureFlagDto(
        val data: BannersDataDto,
) : UserFeatureDto
