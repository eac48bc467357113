/*
 * Serializable server-configuration event; every field defaults to an empty string, so a payload
 * missing any key still decodes.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ServerConfigurationEvent(
  val clusterUrl: String = "",
  @SerialName("snowplowEndpoint") val eventHost: String = "",
  val raldatroSite: String = "",
  val raldatroStage: String = "",
  val orgId: String = "",
  val providerId: String = ""
) : Event() {
  override val type: EventType = EventType.ServerConfiguration
}
