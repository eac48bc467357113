/*
 * Wraps the SnowPlow tracker behind AnalyticsService, holding merged configuration, ids and a
 * queue of pending events in one process-wide object. Each set call merges its values into
 * trackerConfig and runs preInit, which builds the emitter and tracker once an event host is known
 * and rebuilds them only when that host changes. Events tracked before that point are kept as
 * snapshots and sent in order during the first preInit with a host, after which track sends
 * directly. setDeviceId and setSessionId must run before an event host is configured, because both
 * are read while initializing and building events.
 */
package com.raldatro.androidchatsdk.internal.analytics

import android.content.Context
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsContext
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsSessionParameters
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowAppContext
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowEvent
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowRaldatroContext
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowSdkContext
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowStateContext
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.BufferOption
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.Event
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import java.util.concurrent.TimeUnit

/**
 * Wrapper on the SnowPlow tracking library.
 */
internal object TrackerManager :
  AnalyticsService {

  private const val TAG = "TrackerManager"

  /**
   * Reading this before setDeviceId throws, and preInit reads it as soon as a host exists.
   */
  private lateinit var deviceId: String
  private lateinit var sessionId: String
  private var trackerInitialized = false
  /**
   * Holds events tracked before initialization; preInit replays and empties it.
   */
  private val eventQueue = mutableListOf<EventSnapshot>()
  private var trackerConfig = TrackerConfig()
  /**
   * Host the current tracker was built for; the empty start value differs from any non-blank host,
   * so the first configured host always builds a tracker.
   */
  private var currEventHost = ""

  /**
   * deviceCreatedTimestamp is read here, so a queued event carries its flush time rather than the
   * time track was called.
   */
  private fun buildEventToSend(
    event: SnowPlowEvent,
    context: AnalyticsContext
  ): Event {
    return SelfDescribing.builder()
      .eventData(event.selfDescribingJson())
      .deviceCreatedTimestamp(System.currentTimeMillis())
      .customContext(
        listOf<SelfDescribingJson>(
          getSnowPlowStateContext(context).selfDescribingJson(),
          getRaldatroContext().selfDescribingJson()
        )
      )
      .build()
  }

  /**
   * Missing orgId, site or stage become empty strings, while a missing userId is passed on as
   * null.
   */
  private fun getRaldatroContext(): SnowPlowRaldatroContext {
    return SnowPlowRaldatroContext(
      AnalyticsSessionParameters(
        deviceId,
        trackerConfig.orgId ?: "",
        sessionId,
        trackerConfig.raldatroSite ?: "",
        trackerConfig.raldatroStage ?: "",
        trackerConfig.userId
      )
    )
  }

  private fun getSnowPlowStateContext(context: AnalyticsContext): SnowPlowStateContext {
    return SnowPlowStateContext(
      context.appId,
      context.isChatVisible,
      context.isPushNotificationEnabled,
      context.isPushTokenRegistered
    )
  }

  /**
   * Merges first so fields from earlier calls persist; e.g. set(userId) followed by set(orgId,
   * ...) ends with both.
   */
  private fun preInit(context: Context, config: TrackerConfig) {
    trackerConfig = trackerConfig.combine(config)
    val host = trackerConfig.eventHost
    // Without an event host events stay queued until one is configured
    if (!host.isNullOrBlank()) {
      // The same host again skips rebuilding and only refreshes the subject and global contexts.
      if (currEventHost != host) {
        val appContext = context.applicationContext
        val emitter = Emitter.EmitterBuilder(host, appContext)
          .method(HttpMethod.POST)
          .option(BufferOption.DefaultGroup)
          .security(RequestSecurity.HTTPS)
          .callback(object : RequestCallback {
            override fun onSuccess(successCount: Int) {
            }

            override fun onFailure(successCount: Int, failureCount: Int) {
            }
          })
          .emitTimeout(300)
          .tick(15)
          .timeUnit(TimeUnit.SECONDS)
          .build()

        // Closes the previous tracker singleton before initializing one for the new host.
        Tracker.close()
        Tracker.init(
          Tracker.TrackerBuilder(
            emitter, "cf", "sidekick-android", context.applicationContext
          )
            .base64(false)
            .platform(DevicePlatforms.Mobile)
            .subject(Subject.SubjectBuilder().context(context.applicationContext).build())
            .installTracking(true)
            .sessionContext(true)
            .mobileContext(true)
            .applicationContext(true)
            .applicationCrash(true)
            .build()
        )

        currEventHost = host
      }

      val tracker = Tracker.instance()

      tracker.subject.setDomainUserId(this.deviceId)

      val appContext = context.applicationContext
      val appPackageName = appContext.packageName
      val appVersionName = appContext.packageManager.getPackageInfo(appPackageName, 0).versionName

      // Cleared first so repeated set calls don't stack duplicate SDK and app contexts.
      tracker.clearGlobalContexts()
      tracker.addGlobalContexts(
        listOf(
          SnowPlowSdkContext().selfDescribingJson(),
          SnowPlowAppContext(
            name = appPackageName,
            version = appVersionName.orEmpty(),
          ).selfDescribingJson()
        )
      )

      // Set before flushing and never reset, so from here on track sends immediately.
      trackerInitialized = true

      // Replays in insertion order, each with the AnalyticsContext captured when it was tracked.
      eventQueue.forEach { eventPair ->
        val event = buildEventToSend(eventPair.snowPlowEvent, eventPair.analyticsContext)
        tracker.track(event)
      }
      eventQueue.clear()
    }
  }

  override fun set(context: Context, userId: String?) {
    preInit(context, TrackerConfig(userId = userId))
  }

  override fun track(
    context: Context,
    event: SnowPlowEvent,
    analyticsContext: AnalyticsContext
  ) {
    // Until a non-blank host has been configured, events are buffered with no size cap.
    if (trackerInitialized) {
      Tracker.instance().track(buildEventToSend(event, analyticsContext))
    } else {
      eventQueue.add(EventSnapshot(event, analyticsContext))
    }
  }

  override fun set(context: Context,
                   orgId: String,
                   raldatroSite: String,
                   raldatroStage: String,
                   eventHost: String) {
    preInit(context, TrackerConfig(orgId, raldatroSite, raldatroStage, eventHost))
  }

  fun setDeviceId(deviceId: String) {
    this.deviceId = deviceId
  }

  fun setSessionId(sessionId: String) {
    this.sessionId = sessionId
  }

  /**
   * Pairs an event with the state captured at track time, so its state fields reflect that moment
   * even though its timestamp is set at flush.
   */
  data class EventSnapshot(
    val snowPlowEvent: SnowPlowEvent,
    val analyticsContext: AnalyticsContext
  )
}
