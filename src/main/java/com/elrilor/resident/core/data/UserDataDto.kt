/*
 * Holds a user record as Moshi reads it from JSON and converts it into the domain UserData. The
 * four strings, userId and settings are required, and the other fields may be null.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserSettings
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated UserDataDtoJsonAdapter for this type, so
 * renaming a property or changing its nullability here must be matched in that adapter.
 */
@JsonClass(generateAdapter = true)
data class UserDataDto(
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String?,
    val userId: Long,
    val supportId: Long?,
    val settings: UserSettingsDto,
    val phoneVerified: Boolean?,
    val emailVerified: Boolean?,
    val residentialUser: ResidentialUserDto?,
    val features: UserFeaturePayloadDto?
) {
    /**
     * Copies the plain fields one to one and rebuilds settings as a UserSettings from its six
     * schedule and notification flags. residentialUser is converted only when it is non-null.
     */
    fun toDomain(): UserData {
        return UserData(
            email = this.email,
            phone = this.phone,
            firstName = this.firstName,
            lastName = this.lastName,
            profileImageUrl = this.profileImageUrl,
            userId = this.userId,
            supportId = this.supportId,
            settings = UserSettings(
                residentAutoScheduleWeekdays = this.settings.residentAutoScheduleWeekdays,
                residentAutoScheduleSaturdays = this.settings.residentAutoScheduleSaturdays,
                residentAutoScheduleSundays = this.settings.residentAutoScheduleSundays,
                residentGlobalNotificationsEmailEnabled = this.settings.residentGlobalNotificationsEmailEnabled,
                residentGlobalNotificationsPushEnabled = this.settings.residentGlobalNotificationsPushEnabled,
                residentGlobalNotificationsSMSEnabled = this.settings.residentGlobalNotificationsSMSEnabled
            ),
            phoneVerified = this.phoneVerified,
            emailVerified = this.emailVerified,
            residentialUser = this.residentialUser?.toDomain()
        )
    }
}
