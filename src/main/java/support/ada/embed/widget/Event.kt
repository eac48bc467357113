/*
 * Holds one widget event's name, user data and chat transcript; all nullable.
 */
package support.ada.embed.widget

import org.json.JSONObject

data class Event (
    @JvmField val userData: JSONObject?,
    @JvmField val chatterTranscript: String?,
    @JvmField val eventName: String?
) {
}
