/*
 * Serializable chat UI settings, including a nested header configuration that falls back to its
 * own defaults.
 */
package com.raldatro.androidchatsdk.models

import kotlinx.serialization.Serializable

@Serializable
class UIConfiguration(
    val font: String = "",
    val secondaryFont: String? = null,
    val timeFormat: String? = null,
    val dateFormat: String? = null,
    val headerConfiguration: UIHeaderConfiguration = UIHeaderConfiguration()
)
