/*
 * Holds the platform name, device details, SDK and OS versions, stored state and a configuration
 * override as one kotlinx-serializable record.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

/**
 * configurationOverride has no default, so callers must pass it and decoded input must contain the
 * field, even as null.
 */
@Serializable
internal data class PlatformConfiguration(
    val platform: String = "ANDROID",
    val deviceId: String? = null,
    val configurationOverride: ConfigurationOverride?,
    val storedState: StoredState = StoredState(),
    val deviceManufacturer: String? = null,
    val deviceModel: String? = null,
    val sdkVersion: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
)
