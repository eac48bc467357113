/*
 * Describes a notification-received Snowplow event with one "background" field; NotificationUtils
 * builds it from its backgroundMessage argument whenever it handles a Raldatro push.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

internal class SnowPlowNotificationEvent(
    private val background: Boolean
) : SnowPlowEvent {
    override val schema = "iglu:com.raldatro.sidekick.native/event_notification_received/jsonschema/1-0-0"
    override fun selfDescribingJson() = SelfDescribingJson(
        schema,
        mapOf(Pair("background", background))
    )
}
