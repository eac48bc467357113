package com.elrilor.resident.settings.domain

import androidx.core.app.NotificationManagerCompat
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Check if notifications are enabled for app and, if they are not while push
 * notifications are turned on, update the notification preferences to keep in
 * sync with the app setting (falling back to email when no other method is on).
 */
class CheckNotificationSettingsUseCase(
    private val notificationManager: NotificationManagerCompat,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(input: Unit) {
        // With no cached user or no settings there is nothing to sync, so the repo is left
        // untouched.
        val user = userDataRepo.cachedUser ?: return
        val settings = user.settings ?: return

        // Flags that are null count as off.
        val emailEnabled = settings.residentGlobalNotificationsEmailEnabled ?: false
        val smsEnabled = settings.residentGlobalNotificationsSMSEnabled ?: false
        val pushEnabled = settings.residentGlobalNotificationsPushEnabled ?: false

        // Acts only when push is on but the system blocks notifications; in every other case the
        // settings stay unchanged.
        if(!notificationManager.areNotificationsEnabled() && pushEnabled) {
            // Turning push off while email and SMS are both off would leave no method, so email is
            // switched on instead.
            val updatedSettings = if (!emailEnabled && !smsEnabled) {
                settings.copy(
                    residentGlobalNotificationsEmailEnabled = true,
                    residentGlobalNotificationsPushEnabled = false,
                )
            } else {
                settings.copy(
                    residentGlobalNotificationsPushEnabled = false,
                )
            }
            userDataRepo.updateUserSettings(updatedSettings)
        }
    }
}
