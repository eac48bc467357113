/*
 * Contract turning one feature DTO into a single flag map entry.
 */
package com.elrilor.resident.featureflags.mappers

import com.elrilor.resident.core.data.UserFeatureDto

interface FeatureMapper {
  fun mapFeatureDtoToDomain(feature: UserFeatureDto): FeatureFlagMapEntry
}
