/*
 * Turns a raw user-feature payload into the banner feature. It keeps only banners whose start and
 * end bracket the present instant. It maps each icon name to a bundled drawable, with any other
 * name falling back to a default. Heading, sub-heading and description are copied into domain
 * banners, and the result is keyed by the feature name.
 */
package com.elrilor.resident.banner.data.mapper

import com.elrilor.resident.R
import com.elrilor.resident.banner.data.models.BannersUserFeatureFlagDto
import com.elrilor.resident.banner.domain.models.Banner
import com.elrilor.resident.banner.domain.models.BannerImage
import com.elrilor.resident.banner.domain.models.BannerUserFeature
import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.core.utils.time.TimeUtils
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import java.time.Instant

class BannersMapperImpl(
    private val timeUtils: TimeUtils
) : FeatureMapper {

    override fun mapFeatureDtoToDomain(
        featureDto: UserFeatureDto
    ): Pair<String, BannerUserFeature> {
        // A payload of another type, or a null at any step of the chain, gives an empty list
        // instead of an error, and the key is still returned.
        val banners = (featureDto as? BannersUserFeatureFlagDto)
            ?.data
            ?.residentBanner
            ?.banners
            .orEmpty()
            .filter { bannerDto ->
                // Keep only banners whose time window contains the current moment
                val now = Instant.now()
                // Both bounds are strict, so a banner whose start or end equals the current
                // instant is dropped. The current instant is read again for each banner.
                now.isAfter(bannerDto.startDate) && now.isBefore(bannerDto.endDate)
            }
            .map { bannerDto ->
                val bannerImage = when (bannerDto.icon) {
                    "Thunderstorm" -> BannerImage.LocalImageResource(R.drawable.ic_banner_thunder_storm)
                    "LocalShipping" -> BannerImage.LocalImageResource(R.drawable.ic_banner_local_shipping)
                    "Flag" -> BannerImage.LocalImageResource(R.drawable.ic_banner_flag)
                    "Store" -> BannerImage.LocalImageResource(R.drawable.ic_banner_store)
                    "AcUnit" -> BannerImage.LocalImageResource(R.drawable.ic_banner_ac_unit)
                    else -> BannerImage.LocalImageResource(R.drawable.ic_bottom_bar_packages)
                }
                Banner(
                    title = bannerDto.heading,
                    header = bannerDto.subHeading,
                    content = bannerDto.description,
                    image = bannerImage
                )
            }

        return "residentBanner" to BannerUserFeature(
            banners = banners
        )
    }
}
