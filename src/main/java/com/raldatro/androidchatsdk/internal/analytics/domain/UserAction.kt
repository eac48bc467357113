/*
 * Internal, so only SDK code can report these actions; the strings identify them in reports.
 */
package com.raldatro.androidchatsdk.internal.analytics.domain

/**
 * Actions the user takes on the chat screen, reported with SnowPlowUserActionEvent; type is the
 * name sent in the payload.
 */
internal enum class UserAction(val type: String) {
    OpenChat("openChat"),
    CloseChat("closeChat"),
}
