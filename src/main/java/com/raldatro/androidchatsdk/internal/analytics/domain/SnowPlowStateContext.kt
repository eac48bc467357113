/*
 * Captures the app id, chat visibility and push settings as a Snowplow state context; the values
 * are fixed when the object is built, so reporting changed state needs a new instance.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

internal class SnowPlowStateContext(
    private val appId: String,
    private val isChatVisible: Boolean,
    private val isPushNotificationEnabled: Boolean?,
    private val isPushTokenRegistered: Boolean?
) : SnowPlowContext {
    override val schema = "iglu:com.raldatro.sidekick.native/context_state/jsonschema/1-0-0"
    /**
     * The two push flags may be null; mapOf keeps such keys with a null value rather than dropping
     * them from the payload.
     */
    override fun selfDescribingJson(): SelfDescribingJson =
        SelfDescribingJson(
            schema,
            mapOf(
                "appId" to appId,
                "isChatVisible" to isChatVisible,
                "isPushNotificationEnabled" to isPushNotificationEnabled,
                "isPushTokenRegistered" to isPushTokenRegistered,
            )
        )
}
