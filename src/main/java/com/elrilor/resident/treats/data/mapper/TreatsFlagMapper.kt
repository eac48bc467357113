package com.elrilor.resident.treats.data.mapper

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.treats.data.TreatsUserFeatureFlagDto
import com.elrilor.resident.treats.domain.TreatMeta
import com.elrilor.resident.treats.domain.TreatsUserFeature

/**
 * Maps a [TreatsUserFeatureFlagDto] to a [TreatsUserFeature], keyed by the treats targeted list flag name.
 * Returns null for any other feature dto.
 */
internal class TreatsFlagMapper : FeatureMapper {
    /**
     * Only a TreatsUserFeatureFlagDto yields a pair; any other dto type returns null.
     */
    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, TreatsUserFeature>? {
        if (dto is TreatsUserFeatureFlagDto) {
            // The order of the metas is kept. An empty list still yields a feature, with no metas.
            val treatMetaDomainList = dto.data.treatsMetas.map {
                TreatMeta(
                    treatBundleUrl = it.treatBundleUrl,
                    startDate = it.startDate,
                    endDate = it.endDate,
                )
            }
            val domain = TreatsUserFeature(treatMetaDomainList)
            // The feature is always keyed by this flag name.
            return "treats-targeted-list" to domain
        }
        return null
    }
}
