/*
 * Forwards every AnalyticsService call unchanged to the TrackerManager singleton, so all instances
 * share one tracker state.
 */
package com.raldatro.androidchatsdk.internal.analytics

import android.content.Context
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsContext
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowEvent
import java.util.UUID

internal class AnalyticsServiceImpl(deviceId: String, sessionId: String = UUID.randomUUID().toString()) :
  AnalyticsService {
  /**
   * Runs at construction and writes into the shared singleton, so a later instance replaces the
   * device and session ids for everyone; TrackerManager holds both as lateinit and reads them once
   * an event host is configured.
   */
  init {
    TrackerManager.setDeviceId(deviceId)
    TrackerManager.setSessionId(sessionId)
  }

  override fun set(context: Context, userId: String?) {
    TrackerManager.set(context, userId)
  }

  override fun track(context: Context, event: SnowPlowEvent, analyticsContext: AnalyticsContext) {
    TrackerManager.track(context, event, analyticsContext)
  }

  override fun set(context: Context, orgId: String, raldatroSite: String, raldatroStage: String, eventHost: String) {
    TrackerManager.set(context, orgId, raldatroSite, raldatroStage, eventHost)
  }

  companion object {
    const val TAG = "AnalyticsServiceImpl"
  }
}
