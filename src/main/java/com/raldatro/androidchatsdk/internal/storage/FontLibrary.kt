package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

/**
 * Font library configuration.
 *
 * Specifies primary and secondary fonts.
 *
 * @property primary Primary font (nullable)
 * @property secondary Secondary font (nullable)
 */
@Serializable
internal data class FontLibrary(
    val primary: String?,
    val secondary: String?
)
