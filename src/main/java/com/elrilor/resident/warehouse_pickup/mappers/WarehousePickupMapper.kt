/*
 * Maps a feature record to a keyed domain flag: a DisableWarehousePickupUserFeatureDto yields the
 * key "disable-warehouse-pickup" paired with a new DisableWarehousePickupUserFeature, and any
 * other record yields null.
 */
package com.elrilor.resident.warehouse_pickup.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.warehouse_pickup.data.DisableWarehousePickupUserFeatureDto
import com.elrilor.resident.warehouse_pickup.domain.DisableWarehousePickupUserFeature

class WarehousePickupMapper : FeatureMapper {

    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, Any>? {
        // Only the record's type decides the result; none of its fields are read.
        return if (dto is DisableWarehousePickupUserFeatureDto) {
            Pair("disable-warehouse-pickup", DisableWarehousePickupUserFeature())
        } else {
            null
        }
    }
}
