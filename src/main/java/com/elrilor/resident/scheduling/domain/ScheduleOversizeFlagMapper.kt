/*
 * Maps a feature DTO to its domain entry: a ScheduleOversizeFeatureFlagDto becomes the pair keyed
 * "ovs-scheduling-flow" with a new ScheduleOversizeUserFeature, and any other DTO gives null.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.scheduling.data.ScheduleOversizeFeatureFlagDto

class ScheduleOversizeFlagMapper : FeatureMapper {
    override fun mapFeatureDtoToDomain(featureDto: UserFeatureDto): Pair<String, ScheduleOversizeUserFeature>? =
        if (featureDto is ScheduleOversizeFeatureFlagDto) {
            Pair("ovs-scheduling-flow", ScheduleOversizeUserFeature())
        } else null
}
