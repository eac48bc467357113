package com.elrilor.resident.banner.data.models

import com.elrilor.resident.featureflags.data.FeatureFlagDate
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * JSON data transfer object representation for a banner
 */
@JsonClass(generateAdapter = true)
internal class BannerDto(
        val icon: String,
        val heading: String,
        val subHeading: String,
        val description: String,
        @FeatureFlagDate val startDate: Instant,
        @FeatureFlagDate val endDate: Instant,
)
