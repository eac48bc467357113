/*
 * Serializable record of a font's name, remote source and assets-folder path.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomFont(val name: String, val sourceUrl: String, val sourceUrlInAssetsFolder: String)
