/*
 * Sets one channel's notification flag (email, push or SMS) to the requested value on a copy of
 * the cached settings and saves that copy through UserDataRepo; the other two flags stay as they
 * were.
 */
package com.elrilor.resident.settings.domain

import com.elrilor.resident.auth.data.CommunicationMethod
import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.core.domain.UserSettings
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Update the user's notification settings for a given communication method.
 */
class UpdateUserNotificationSettingsUseCase(
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<UpdateUserNotificationSettingsUseCase.Parameters, Unit>(dispatcher) {

    override suspend fun execute(parameters: Parameters) {
        // With no cached user or settings, the copy starts from UserSettings(), so the untouched
        // flags take its defaults.
        val settings: UserSettings = userDataRepo.cachedUser?.settings ?: UserSettings()
        val updatedSettings = when (parameters.method) {
            CommunicationMethod.EMAIL -> settings.copy(
                residentGlobalNotificationsEmailEnabled = parameters.enabled
            )
            CommunicationMethod.PUSH -> settings.copy(
                residentGlobalNotificationsPushEnabled = parameters.enabled
            )
            CommunicationMethod.SMS -> settings.copy(
                residentGlobalNotificationsSMSEnabled = parameters.enabled
            )
        }
        // Nothing checks the system notification permission before saving.
        userDataRepo.updateUserSettings(updatedSettings)
    }

    data class Parameters(val method: CommunicationMethod, val enabled: Boolean)
}
