/*
 * Builds a Snowplow self-describing event for an API call, sending the schema URI with a payload
 * whose only "name" entry holds the enum's type.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

class SnowPlowApiCallEvent(private val apiName: AnalyticsEventEnum) : SnowPlowEvent {
    override val schema: String = "iglu:com.raldatro.sidekick.native/event_api_call/jsonschema/1-0-1"
    override fun selfDescribingJson(): SelfDescribingJson {
        return SelfDescribingJson(
            schema,
            hashMapOf("name" to apiName.type),
        )
    }

}
