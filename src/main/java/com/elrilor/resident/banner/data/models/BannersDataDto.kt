package com.elrilor.resident.banner.data.models

import com.squareup.moshi.JsonClass

/**
 * JSON data transfer object representation for banners.
 */
@JsonClass(generateAdapter = true)
internal class BannersDataDto(
        val residentBanner: BannersUserFeatureDto,
)
