/*
 * Moshi qualifier routing marked Instant values through FeatureFlagDateAdapter.
 */
package com.elrilor.resident.featureflags.data

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FeatureFlagDate
