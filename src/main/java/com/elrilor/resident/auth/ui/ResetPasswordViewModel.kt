/*
 * Drives a password reset screen. Password edits are validated into a state flow. Submitting
 * checks that the two passwords match, resets the password for the email given at creation, then
 * logs in with the new password and navigates to the current overview route. One MutableStateFlow
 * holds the state and is exposed read-only. Its inFlight flag is set before the network work and
 * cleared when either call returns an error, while confirmationError is raised on a mismatch and
 * cleared by onInputChange.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.app.ui.OverviewNavigation
import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.auth.data.PasswordResetData
import com.elrilor.resident.auth.domain.LoginUseCase
import com.elrilor.resident.auth.domain.ResetPasswordPayload
import com.elrilor.resident.auth.domain.ResetPasswordUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.FormValidator
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.navigate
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

/**
 * The `by` delegation lets sendMessage and navigate be called directly on the injected messenger
 * and navigation stream.
 */
class ResetPasswordViewModel @AssistedInject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val loginUseCase: LoginUseCase,
    private val formValidator: FormValidator,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
    @Assisted private val emailAddress: String
) : ViewModel(), ViewMessenger by viewMessenger, NavigationStream by navigationStream {

    /**
     * Assisted so the email is supplied at creation time; it is passed unchanged to both reset and
     * login.
     */
    @AssistedFactory
    interface Factory {
        fun create(emailAddress: String): ResetPasswordViewModel
    }

    /**
     * Starts with a default password result, no mismatch and no request running, so collectors get
     * a value before any input.
     */
    private val _viewState = MutableStateFlow(
        ResetPasswordViewState(
            validationResult = FormValidator.PasswordValidationResult(),
            confirmationError = false,
            inFlight = false
        )
    )
    val viewState = _viewState.asStateFlow()

    fun onPasswordChange(password: String) {
        // Validation runs in a coroutine in viewModelScope, which is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            // Validate first, then apply the result to the current state
            val validationResult = formValidator.validatePassword(password)
            // Only validationResult is replaced; confirmationError and inFlight keep their current
            // values.
            _viewState.update {
                it.copy(validationResult = validationResult)
            }
        }
    }

    fun onInputChange() {
        // Any edit clears the mismatch flag raised by onSubmit, so that error stays hidden until
        // the next failed submit.
        _viewState.update { it.copy(confirmationError = false) }
    }

    fun onSubmit(payload: ResetPasswordPayload) {
        // The check is a plain string comparison made before any network call. For example, "abc1"
        // against "abc2" sets confirmationError and returns without changing inFlight.
        if (payload.newPassword != payload.confirmPassword) {
            _viewState.update { it.copy(confirmationError = true) }
            return
        }
        // Set synchronously before launching, so the state reports a running request immediately.
        _viewState.update { it.copy(inFlight = true) }
        viewModelScope.launch {
            // The email comes from the factory argument, not the payload; the payload supplies
            // only the code and the new password.
            val passwordResetData = PasswordResetData(
                email = emailAddress,
                confirmationCode = payload.verificationCode,
                password = payload.newPassword
            )
            when (val passwordResetResult =
                resetPasswordUseCase(passwordResetData)) {
                is Result.Error -> {
                    // Cleared before the message is sent, so the state no longer reports a running
                    // request once the error is shown.
                    _viewState.update { it.copy(inFlight = false) }
                    // HTTP failures are shown as a verification-code message and I/O failures as a
                    // connection message; any other cause is logged and shown as a generic error.
                    when (val e = passwordResetResult.cause) {
                        is HttpException ->
                            sendMessage(stringResMessage(R.string.passwordReset_error_verificationCode))
                        is IOException ->
                            sendMessage(stringResMessage(R.string.error_connection))
                        else -> {
                            Timber.e(e, "unexpected error during password reset")
                            sendMessage(stringResMessage(R.string.error_generic))
                        }
                    }
                }
                is Result.Success -> {
                    // Sign in with the new password once the reset succeeded
                    val authCredentials =
                        AuthCredentials(emailAddress = emailAddress, password = payload.newPassword)
                    // Reached only after the reset succeeded, and it uses the same email together
                    // with the new password.
                    when (val loginResult =
                        loginUseCase(authCredentials)) {
                        is Result.Error -> {
                            _viewState.update { it.copy(inFlight = false) }
                            // Login errors use the same mapping as reset errors, including the
                            // verification-code message for HTTP failures.
                            when (val e = loginResult.cause) {
                                is HttpException ->
                                    sendMessage(stringResMessage(R.string.passwordReset_error_verificationCode))
                                is IOException ->
                                    sendMessage(stringResMessage(R.string.error_connection))
                                else -> {
                                    Timber.e(e, "unexpected error during password reset")
                                    sendMessage(stringResMessage(R.string.error_generic))
                                }
                            }
                        }
                        is Result.Success -> {
                            // On success inFlight is left true and only the navigation is emitted.
                            navigate(OverviewNavigation.Current.route)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
