package com.elrilor.resident.banner.data.models

import com.squareup.moshi.JsonClass

/**
 * JSON data transfer object representation for list of banners
 */
@JsonClass(generateAdapter = true)
internal data class BannersUserFeatureDto(
        val banners: List<BannerDto>
)
