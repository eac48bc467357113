/*
 * Plain holder for a resident's three Int auto-schedule values (weekdays, Saturdays, Sundays) and
 * three notification-channel flags, each defaulting to null.
 */
package com.elrilor.resident.core.domain

data class UserSettings(
    val residentAutoScheduleWeekdays: Int? = null,
    val residentAutoScheduleSaturdays: Int? = null,
    val residentAutoScheduleSundays: Int? = null,
    val residentGlobalNotificationsEmailEnabled: Boolean? = null,
    val residentGlobalNotificationsPushEnabled: Boolean? = null,
    val residentGlobalNotificationsSMSEnabled: Boolean? = null
)
