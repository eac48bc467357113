/*
 * Serializable settings whose defaults are an empty appId, the PROD environment and a default
 * UIConfiguration.
 */
package com.raldatro.androidchatsdk.models

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val appId: String = "",
    val environment: String = "PROD",
    val uiConfiguration: UIConfiguration = UIConfiguration(),
)
