/*
 * Serializable identifiers for one analytics session; all are required except userId, which
 * defaults to null.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsSessionParameters(
    val deviceId: String,
    val orgId: String,
    val sessionId: String,
    val site: String,
    val stage: String,
    val userId: String? = null,
)
