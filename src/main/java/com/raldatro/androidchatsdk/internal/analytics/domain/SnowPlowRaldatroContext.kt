package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * Context entity reporting orgId, site and stage from the session parameters under the
 * context_raldatro schema.
 */
internal class SnowPlowRaldatroContext(
    private val sessionParameters: AnalyticsSessionParameters
) : SnowPlowContext {
    override val schema = "iglu:com.raldatro/context_raldatro/jsonschema/1-0-0"
    override fun selfDescribingJson(): SelfDescribingJson =
        SelfDescribingJson(
            schema,
            mapOf(
                "orgId" to sessionParameters.orgId,
                "site" to sessionParameters.site,
                "stage" to sessionParameters.stage,
            )
        )
}
