/*
 * Serializable holder of six nullable string settings; each defaults to an empty string when
 * unset, while an explicit null stays null.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class Configuration(
    val clusterUrl: String? = "",
    val raldatroSite: String? = "",
    val raldatroStage: String? = "",
    val eventHost: String? = "",
    val orgId: String? = "",
    val providerId: String? = ""
)
