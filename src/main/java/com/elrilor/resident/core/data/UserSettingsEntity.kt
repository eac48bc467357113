package com.elrilor.resident.core.data

/**
 * The user's settings as stored, embedded in the `user` table with the `settings_` column
 * prefix. Every field is nullable, so an unset value stays null after a round trip.
 */
data class UserSettingsEntity(
    val residentAutoScheduleWeekdays: Int? = null,
    val residentAutoScheduleSaturdays: Int? = null,
    val residentAutoScheduleSundays: Int? = null,
    val residentGlobalNotificationsEmailEnabled: Boolean? = null,
    val residentGlobalNotificationsPushEnabled: Boolean? = null,
    val residentGlobalNotificationsSMSEnabled: Boolean? = null
)
