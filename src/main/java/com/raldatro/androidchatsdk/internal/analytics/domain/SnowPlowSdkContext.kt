/*
 * Reports the SDK version as a Snowplow context; the value is a literal written in this class, so
 * it changes only when this class is edited.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

internal class SnowPlowSdkContext : SnowPlowContext {
    override val schema = "iglu:com.raldatro.sidekick.native/context_sdk/jsonschema/1-0-0"
    override fun selfDescribingJson(): SelfDescribingJson =
        SelfDescribingJson(
            schema,
            hashMapOf("version" to "1.7.0")
        )
}
