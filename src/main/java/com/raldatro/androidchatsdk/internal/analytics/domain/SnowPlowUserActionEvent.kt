/*
 * Turns a UserAction into a Snowplow user-action event whose only field, "name", is filled from
 * the action's type property.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

internal class SnowPlowUserActionEvent(
    private val userAction: UserAction
) : SnowPlowEvent {
    override val schema = "iglu:com.raldatro.sidekick.native/event_user_action/jsonschema/1-0-0"
    override fun selfDescribingJson() = SelfDescribingJson(
        schema,
        mapOf(Pair("name", userAction.type))
    )
}
