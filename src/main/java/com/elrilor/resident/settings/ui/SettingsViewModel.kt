/*
 * Builds the notification settings screen state from the user's stored data and sends checkbox
 * changes to an update use case. The state flow merges three sources: the user data flow, a flag
 * warning that push was enabled while system notifications are off, and the latest update-failure
 * message. toggleSetting sets those two local sources and starts the update. Checkbox values come
 * only from user data, so a toggle shows on screen only once that flow emits again.
 * dismissPushError clears the warning.
 */
package com.elrilor.resident.settings.ui

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.auth.data.CommunicationMethod
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.StringResourceViewMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.settings.domain.UpdateUserNotificationSettingsUseCase

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

class SettingsViewModel constructor(
    userDataUseCase: UserDataUseCase,
    internal val notificationManager: NotificationManagerCompat,
    private val updateUserNotificationSettingsUseCase: UpdateUserNotificationSettingsUseCase,
) : ViewModel() {

    /**
     * Stays true after a push-enable attempt with system notifications off, until dismissPushError
     * resets it.
     */
    internal val _pushError = MutableStateFlow(false)
    /**
     * Holds the latest update failure message; only toggleSetting sets it, and a later successful
     * update does not clear it here.
     */
    private val _settingsChangeError = MutableStateFlow<StringResourceViewMessage?>(null)

    /**
     * Collected in viewModelScope only while observed; until the first combined emission,
     * subscribers see the loading state with no settings. Example: null user data yields three
     * unchecked rows with loading false.
     */
    val state = combine(
        userDataUseCase(Unit),
        _pushError,
        _settingsChangeError,
    ) { userData, pushSettingsError, settingsChangeError ->
        val userSettings = userData?.settings
        SettingsViewState(
            loading = false,
            settings = CheckBoxSettingListViewState(
                title = StringResource.SingleString(R.string.settings_notifications_title),
                description = StringResource.SingleString(R.string.settings_notifications_description),
                settings = enumValues<CommunicationMethod>().map { communicationMethod ->
                    CheckBoxSettingViewState(
                        isChecked = userSettings?.run {
                            // Exhaustive without else, so a new CommunicationMethod constant fails
                            // to compile until it is mapped here and in the name mapping below.
                            when (communicationMethod) {
                                CommunicationMethod.EMAIL -> residentGlobalNotificationsEmailEnabled
                                CommunicationMethod.SMS -> residentGlobalNotificationsSMSEnabled
                                CommunicationMethod.PUSH -> residentGlobalNotificationsPushEnabled
                            }
                        } ?: false,
                        name = StringResource.SingleString(
                            when (communicationMethod) {
                                CommunicationMethod.EMAIL -> R.string.communicationMethod_displayName_email
                                CommunicationMethod.SMS -> R.string.communicationMethod_displayName_sms
                                CommunicationMethod.PUSH -> R.string.communicationMethod_displayName_push
                            }
                        )
                    )
                }
            ),
            error = settingsChangeError,
            pushSettingsError = pushSettingsError
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsViewState(
            loading = true,
            settings = null,
            error = null,
            pushSettingsError = false
        )
    )

    fun toggleSetting(method: CommunicationMethod, value: Boolean) {
        // Enabling push while system notifications are off shows a warning.
        if (method == CommunicationMethod.PUSH && value && !notificationManager.areNotificationsEnabled()) {
            _pushError.update { true }
        }
        // The warning above does not stop the update, so the request is sent either way.
        viewModelScope.launch {
            val result = updateUserNotificationSettingsUseCase(
                UpdateUserNotificationSettingsUseCase.Parameters(
                    method,
                    value
                )
            )
            if (result is Result.Error) {
                _settingsChangeError.update {
                    // Network or HTTP failures get an update-specific message, and any other cause
                    // gets the generic one.
                    when (result.cause) {
                        is IOException, is HttpException -> stringResMessage(R.string.settings_notifications_updateError)
                        else -> stringResMessage(R.string.generic_errorMessage)
                    }
                }
            }
        }
    }

    fun dismissPushError() {
        _pushError.update { false }
    }

    /**
     * create takes no arguments, so an implementation must supply the constructor dependencies
     * itself.
     */
    interface Factory {
        fun create(): SettingsViewModel
    }
}
