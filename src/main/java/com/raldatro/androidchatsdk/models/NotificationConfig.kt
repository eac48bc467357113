/*
 * Notification settings for icon, recent message count, title and summary, with defaults.
 */
package com.raldatro.androidchatsdk.models

import com.elrilor.resident.R

data class NotificationConfig(
    val smallIcon: Int = R.drawable.ic_android_ic_24dp,
    val recentMessageCount: Int = 10,
    val contentTitle: String = "New Message!",
    val summaryText: String = "",
)
