/*
 * Packages an app name and version as a Snowplow self-describing JSON context; each
 * selfDescribingJson call builds a new payload keyed "name" and "version" under the fixed schema.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

internal class SnowPlowAppContext(
    val name: String,
    val version: String
) : SnowPlowContext {
    override val schema = "iglu:com.raldatro.sidekick.native/context_app/jsonschema/1-0-0"
    override fun selfDescribingJson(): SelfDescribingJson =
        SelfDescribingJson(
            schema,
            mapOf("name" to name, "version" to version)
        )
}
