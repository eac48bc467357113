/*
 * Converts a returns feature-flag DTO into a domain value keyed "returns-by-building" for the
 * feature-flag mapping layer, and returns null for any other DTO type.
 */
package com.elrilor.resident.returns.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.returns.data.ReturnsUserFeatureFlagDto
import com.elrilor.resident.returns.domain.ReturnsUserFeature

class ReturnsMapper : FeatureMapper {


    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, Any>? {
        // Location falls back from location to locationAlt, then to an empty string, so the domain
        // object never holds null.
        return when (dto) {
            is ReturnsUserFeatureFlagDto -> {
                "returns-by-building" to ReturnsUserFeature(
                    dto.data.returnsUserFeature.enabled,
                    dto.data.returnsUserFeature.location ?: dto.data.returnsUserFeature.locationAlt ?: "",
                )
            }
            else -> null
        }
    }

}
