/*
 * Carries optional auto-schedule numbers for weekdays, Saturdays and Sundays, plus email, push and
 * SMS notification switches, each null when its key is absent.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsDto(
    val residentAutoScheduleWeekdays: Int? = null,
    val residentAutoScheduleSaturdays: Int? = null,
    val residentAutoScheduleSundays: Int? = null,
    val residentGlobalNotificationsEmailEnabled: Boolean? = null,
    val residentGlobalNotificationsPushEnabled: Boolean? = null,
    val residentGlobalNotificationsSMSEnabled: Boolean? = null,
)
