/*
 * Wraps the app identifier in a data class that kotlinx.serialization can encode.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class AppConfiguration(val appId: String)
