/*
 * Holds an optional font library and formats, serializable with kotlinx.serialization.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class ThemeConfiguration(
    val fontLibrary: FontLibrary?,
    val formats: Formats?,
)
