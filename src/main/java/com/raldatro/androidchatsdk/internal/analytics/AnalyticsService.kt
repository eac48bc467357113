/*
 * Declares the analytics contract: one call sets the user id, one sets orgId, site, stage and
 * event host, and one records an event with state context.
 */
package com.raldatro.androidchatsdk.internal.analytics

import android.content.Context
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsContext
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowEvent

internal interface AnalyticsService {
  fun set(context: Context, userId: String?)
  fun track(context: Context, event: SnowPlowEvent, analyticsContext: AnalyticsContext)
  fun set(context: Context, orgId: String, raldatroSite: String, raldatroStage: String, eventHost: String)
}
