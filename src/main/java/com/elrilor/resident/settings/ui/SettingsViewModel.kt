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
    private val notificationManager: NotificationManagerCompat,
    private val updateUserNotificationSettingsUseCase: UpdateUserNotificationSettingsUseCase,
) : ViewModel() {

    private val _pushError = MutableStateFlow(false)
    private val _settingsChangeError = MutableStateFlow<StringResourceViewMessage?>(null)

    /**
     * Emits only once all three sources have emitted; until then subscribers see the loading
     * initial value. WhileSubscribed() with no timeout stops upstream as soon as the last
     * collector leaves.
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
                notificationSettings = enumValues<CommunicationMethod>().map { communicationMethod ->
                    CheckBoxSettingViewState(
                        value = userSettings?.run {
                            when (communicationMethod) {
                                CommunicationMethod.Email -> residentGlobalNotificationsEmailEnabled
                                CommunicationMethod.SMS -> residentGlobalNotificationsSMSEnabled
                                CommunicationMethod.Push -> residentGlobalNotificationsPushEnabled
                            }
                        } ?: false,
                        title = StringResource.SingleString(
                            when (communicationMethod) {
                                CommunicationMethod.Email -> R.string.communicationMethod_displayName_email
                                CommunicationMethod.SMS -> R.string.communicationMethod_displayName_sms
                                CommunicationMethod.Push -> R.string.communicationMethod_displayName_push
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
        if (method == CommunicationMethod.Push && value && !notificationManager.areNotificationsEnabled()) {
            // Only raises the warning; the update request is still sent below.
            _pushError.update { true }
        }
        // Runs in viewModelScope, so an in-flight update is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val result = updateUserNotificationSettingsUseCase(
                UpdateUserNotificationSettingsUseCase.Parameters(
                    method,
                    value
                )
            )
            if (result is Result.Error) {
                _settingsChangeError.update {
                    // Network and HTTP failures get the update-specific message; any other cause
                    // gets the generic one.
                    when (result.cause) {
                        is IOException, is HttpException -> R.string.settings_notifications_updateError.stringResMessage()
                        else -> R.string.generic_errorMessage.stringResMessage()
                    }
                }
            }
        }
    }

    fun dismissPushError() {
        _pushError.update { false }
    }

    interface Factory {
        fun create(): SettingsViewModel
    }
}
