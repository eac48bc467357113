/*
 * Checks a submitted email and runs the forgot-password use case in viewModelScope. It then turns
 * the result into navigation to the reset-password route or into an error message. A single
 * StateFlow carries inFlight, which is set true before the request and set back to false only on
 * error, so it stays true after a success.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.auth.domain.ForgotPasswordUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.isEmailValid
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.navigate
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Messages and navigation are delegated to the injected ViewMessenger and NavigationStream, and
 * that delegation gives sendMessage and navigate this object as their receiver.
 */
class ForgotPasswordViewModel(
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
) : ViewModel(
), ViewMessenger by viewMessenger,
    NavigationStream by navigationStream {

    private val _viewState: MutableStateFlow<ForgotPasswordViewState> =
        MutableStateFlow(
            value = ForgotPasswordViewState(inFlight = false)
        )
    val viewState: StateFlow<ForgotPasswordViewState> = _viewState.asStateFlow()

    /**
     * This method does not check inFlight, so two calls launch two requests; only the view blocks
     * a repeat.
     */
    fun onSubmitEmail(
        emailAddress: String,
    ) {
        // For example, "   " fails the trimmed checks. The untrimmed address goes to isEmailValid
        // and later to the use case and route. Input that fails returns with no message and no
        // state change.
        if (emailAddress.trim().isNotBlank() && emailAddress.trim().isNotEmpty() && isEmailValid(emailAddress)) {
            // inFlight is set before the launch so the view disables the button before the request
            // starts.
            _viewState.updateAndGet { state ->
                state.copy(inFlight = true)
            }
            // The coroutine is cancelled when the view model is cleared, and then neither a state
            // update nor a message follows.
            viewModelScope.launch {
                when (val result = forgotPasswordUseCase(emailAddress)) {
                    is Result.Error -> {
                        // inFlight is reset before the message is sent, so the button is usable
                        // again when the error appears.
                        _viewState.updateAndGet { state ->
                            state.copy(inFlight = false)
                        }
                        // In Retrofit, HttpException means the server answered with a non-2xx
                        // status, and IOException means a network failure.
                        when (val cause = result.cause) {
                            is HttpException -> sendMessage(
                                stringResMessage(
                                    R.string.error_generic
                                )
                            )
                            is IOException -> sendMessage(
                                stringResMessage(
                                    R.string.error_connection
                                )
                            )
                            else -> {
                                // unexpected failure
                                Timber.e(cause, "unexpected failure")
                                // The user sees the same message as for an HttpException; only the
                                // log entry differs.
                                sendMessage(
                                    stringResMessage(
                                        R.string.error_generic
                                    )
                                )
                            }
                        }
                    }
                    is Result.Success -> {
                        // The address as entered, not trimmed or encoded, becomes a path segment
                        // of the route.
                        navigate(
                            "auth/resetPassword/$emailAddress"
                        )
                    }
                }
            }
        }
    }

    /**
     * create takes no arguments, so each implementation must supply the use case, navigation
     * stream and messenger itself.
     */
    interface Factory {

        fun create(): ForgotPasswordViewModel
    }
}
