package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

/**
 * Date and time format configuration.
 *
 * @property time Time format string (nullable)
 * @property date Date format string (nullable)
 */
@Serializable
internal data class Formats(
    val time: String?,
    val date: String?
)
