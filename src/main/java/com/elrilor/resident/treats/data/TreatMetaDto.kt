/*
 * Pairs a treat bundle URL with start and end Instants, both parsed through the FeatureFlagDate
 * qualifier.
 */
package com.elrilor.resident.treats.data

import com.elrilor.resident.featureflags.data.FeatureFlagDate
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
class TreatMetaDto(
    val treatBundleUrl: String,
    @FeatureFlagDate val startDate: Instant,
    @FeatureFlagDate val endDate: Instant
)
