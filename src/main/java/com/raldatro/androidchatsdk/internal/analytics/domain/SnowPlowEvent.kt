/*
 * Shares its members with SnowPlowContext but is a separate type, so the two can't be swapped.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * A self-describing event sent to the Snowplow collector: its Iglu schema and its payload.
 */
interface SnowPlowEvent {
    val schema: String
    fun selfDescribingJson(): SelfDescribingJson
}
