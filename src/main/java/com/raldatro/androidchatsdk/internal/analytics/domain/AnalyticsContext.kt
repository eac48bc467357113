/*
 * Serializable snapshot of app analytics state; its defaults let it be built or decoded with no
 * fields given.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsContext(
    val appId: String = "",
    val isChatVisible: Boolean = false,
    val isPushTokenRegistered: Boolean = false,
    val isPushNotificationEnabled: Boolean? = null,
)
