/*
 * Serializable wrapper holding one nullable ThemeConfiguration as the override value.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigurationOverride(
    val theme: ThemeConfiguration?
)
