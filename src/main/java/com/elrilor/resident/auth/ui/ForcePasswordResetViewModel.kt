/*
 * Drives a screen where the user sets a permanent password. It validates the new password as it is
 * typed and checks that the confirmation matches. It then submits the password together with the
 * email and session token that were given when the instance was created. All screen state lives in
 * one StateFlow. One-off messages and navigation go through the delegated ViewMessenger and
 * NavigationStream. Instances come from the assisted Factory because the email and token are known
 * only at runtime.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.app.ui.OverviewNavigation
import com.elrilor.resident.auth.data.SetPermanentPasswordData
import com.elrilor.resident.auth.domain.ForcePasswordResetUseCase
import com.elrilor.resident.auth.domain.ForceResetPasswordPayload
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.FormValidator
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.navigateAsRoot
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class ForcePasswordResetViewModel
@AssistedInject
constructor(
    private val forcePasswordResetUseCase: ForcePasswordResetUseCase,
    private val formValidator: FormValidator,
    private val viewMessenger: ViewMessenger,
    private val navigationStream: NavigationStream,
    @Assisted("email") private val email: String,
    @Assisted("sessionToken") private val sessionToken: String,
) : ViewModel(),
    ViewMessenger by viewMessenger,
    NavigationStream by navigationStream {

    // The screen starts with a default validation result, no confirmation error and no request in
    // flight.
    private val _viewState: MutableStateFlow<ForcePasswordResetViewState> = MutableStateFlow(
        ForcePasswordResetViewState(FormValidator.PasswordValidationResult(), false, false)
    )

    val viewState = _viewState.asStateFlow()

    // Validation runs inside viewModelScope, and only validationResult is replaced, so
    // confirmationError and inFlight keep their values.
    fun onPasswordChange(password: String) {
        viewModelScope.launch {
            val formState = formValidator.validatePassword(password)
            _viewState.update { it.copy(validationResult = formState) }
        }
    }

    // Any edit clears the mismatch flag, so the error disappears as soon as the user types again.
    fun onInputChange() {
        _viewState.update { it.copy(confirmationError = false) }
    }

    fun onSubmit(payload: ForceResetPasswordPayload) {
        // A mismatch sets the error and returns before inFlight is set or any request starts; for
        // example, "abc1" against "abc2" never reaches the use case.
        if (payload.password != payload.confirmPassword) {
            _viewState.update { it.copy(confirmationError = true) }
            return
        }
        // inFlight is set synchronously, before the coroutine starts, and both result branches
        // reset it to false.
        _viewState.update { it.copy(inFlight = true) }
        viewModelScope.launch {
            val data = SetPermanentPasswordData(
                email = email,
                password = payload.password,
                session = sessionToken,
            )
            when (val result = forcePasswordResetUseCase(data)) {
                is Result.Error -> {
                    _viewState.update { it.copy(inFlight = false) }
                    // An IOException gets the connection message. HTTP errors and all other causes
                    // share the generic message, and only the other causes are also logged.
                    when (result.cause) {
                        is HttpException -> {
                            sendMessage(stringResMessage(R.string.generic_errorMessage))
                        }
                        is IOException -> {
                            sendMessage(stringResMessage(R.string.error_connection))
                        }
                        else -> {
                            // should not get here
                            Timber.e(result.cause, "unexpected error during set permanent password")
                            sendMessage(stringResMessage(R.string.generic_errorMessage))
                        }
                    }
                }
                is Result.Success -> {
                    _viewState.update { it.copy(inFlight = false) }
                    // On success the app navigates to the current overview route as root.
                    navigateAsRoot(OverviewNavigation.Current.route)
                }
            }
        }
    }

    // The assisted keys "email" and "sessionToken" tell apart two constructor parameters that are
    // both Strings.
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted("email") email: String,
            @Assisted("sessionToken") sessionToken: String,
        ): ForcePasswordResetViewModel
    }
}
