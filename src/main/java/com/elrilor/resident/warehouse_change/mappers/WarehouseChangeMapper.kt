/*
 * Maps one feature dto type to its tag and domain feature pair for the feature-flag mapping.
 */
package com.elrilor.resident.warehouse_change.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.warehouse_change.data.WarehouseChangeUserFeatureDto
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeUserFeature

/**
 * Maps feature dtos to domain feature objects and their tags.
 */
class WarehouseChangeMapper : FeatureMapper {
    /**
     * Only the dto's runtime type picks the result, and no dto fields are read. Each matching call
     * builds a new feature object, and every other dto type gives null.
     */
    override fun mapFeatureDtoToDomain(
        dto: UserFeatureDto,
    ) = when (dto) {
        is WarehouseChangeUserFeatureDto -> "warehouse-address-changed" to
            WarehouseChangeUserFeature()
        else -> null
    }
}
