/*
 * Maps a feature record to a keyed domain flag: a ServiceDelayUserFeatureDto yields the key
 * "display-service-delay-message" paired with a new ServiceDelayUserFeature, and any other record
 * yields null.
 */
package com.elrilor.resident.warehouse_pickup.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.warehouse_pickup.data.ServiceDelayUserFeatureDto
import com.elrilor.resident.warehouse_pickup.domain.ServiceDelayUserFeature

class ServiceDelayMapper : FeatureMapper {

    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, Any>? {
        // Only the record's type is checked; none of its fields are read.
        return if (dto is ServiceDelayUserFeatureDto) {
            Pair("display-service-delay-message", ServiceDelayUserFeature())
        } else {
            null
        }
    }
}
