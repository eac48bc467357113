/*
 * Maps a concierge feature-flag DTO to a keyed ConciergeUserFeature domain entry for
 * FeatureMapper; any other UserFeatureDto subtype gives null.
 */
package com.elrilor.resident.support.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.support.data.ConciergeUserFeatureFlagDto
import com.elrilor.resident.support.domain.ConciergeUserFeature
import kotlin.Pair

class SupportMapper : FeatureMapper {
    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, ConciergeUserFeature>? {
        when (dto) {
            is ConciergeUserFeatureFlagDto -> {
                val enabled = dto.data.conciergeUserFeature.enabled
                val callingEnabled = dto.data.conciergeUserFeature.callingEnabled

                // Only callingEnabled reaches the domain object, keyed by the fixed string
                // "concierge-building".
                return "concierge-building" to ConciergeUserFeature(
                    callingEnabled = callingEnabled,
                )
            }
            else -> return null
        }
    }
}
