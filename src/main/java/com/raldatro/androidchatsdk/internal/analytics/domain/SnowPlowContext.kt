/*
 * Shares its members with SnowPlowEvent but is a separate type, so the two can't be swapped.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * A context entity attached to Snowplow events: its Iglu schema and its payload.
 */
interface SnowPlowContext {
    val schema: String
    fun selfDescribingJson(): SelfDescribingJson
}
