/*
 * Holds the tracker settings, all optional, which are merged piece by piece as separate setter
 * calls arrive.
 */
package com.raldatro.androidchatsdk.internal.analytics

/**
 * Configuration for the SnowPlow [TrackerManager] implementation.
 */
internal data class TrackerConfig(
  val orgId: String? = null,
  val raldatroSite: String? = null,
  val raldatroStage: String? = null,
  val eventHost: String? = null,
  val userId: String? = null
) {
  /**
   * Non-null fields from otherConfig win and null ones keep this value; e.g. userId "u1" merged
   * with a config holding only orgId keeps "u1", so null never clears a field.
   */
  fun combine(otherConfig: TrackerConfig): TrackerConfig {
    return TrackerConfig(
      orgId = otherConfig.orgId ?: this.orgId,
      raldatroSite = otherConfig.raldatroSite ?: this.raldatroSite,
      raldatroStage = otherConfig.raldatroStage ?: this.raldatroStage,
      eventHost = otherConfig.eventHost ?: this.eventHost,
      userId = otherConfig.userId ?: this.userId
    )
  }

  /**
   * userId is not required here.
   */
  fun hasEverything(): Boolean {
    return (
      orgId != null &&
        raldatroSite != null &&
        raldatroStage != null &&
        eventHost != null
      )
  }
}
