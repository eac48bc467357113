/*
 * Converts a storage feature-flag DTO into a StorageUserFeature keyed by a fixed feature name,
 * replacing each missing payment field with a default.
 */
package com.elrilor.resident.storage.mappers

import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.featureflags.mappers.FeatureMapper
import com.elrilor.resident.storage.data.StorageUserFeatureFlagDto
import com.elrilor.resident.storage.domain.StorageUserFeature
import kotlin.Pair

class StorageMapper : FeatureMapper {

    override fun mapFeatureDtoToDomain(dto: UserFeatureDto): Pair<String, StorageUserFeature>? {
        // The type check smart-casts dto, which is what makes dto.data readable below.
        if (dto is StorageUserFeatureFlagDto) {
            val paymentsDataDto = dto.data.paymentsData
            // Missing values become defaults: -1 trial days, false for each flag, 0.0 percent off.
            return Pair(
                "storage-by-building-v2",
                StorageUserFeature(
                    StorageUserFeature.PaymentData(
                        paymentsDataDto.enabled ?: false,
                        paymentsDataDto.trialDays ?: -1,
                        paymentsDataDto.trialEnabled ?: false,
                        paymentsDataDto.couponEnabled ?: false,
                        paymentsDataDto.couponPercentOff ?: 0.0,
                        paymentsDataDto.couponId ?: ""
                    )
                )
            )
        }
        // Any other DTO type returns null instead of throwing.
        return null
    }
}
