/*
 * Runs the login screen. Credentials come either from the assisted factory at construction or from
 * later onLogin calls. onLogin marks the state in flight, trims the credentials and calls the
 * login use case in viewModelScope. On an error result it clears the flag and sends a message
 * chosen by the exception type. On success it navigates as root to a route chosen from the
 * returned authentication and user data. Messaging and navigation come from the injected
 * ViewMessenger and NavigationStream, which the class implements by delegation.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.auth.data.AuthenticationDataDto
import com.elrilor.resident.auth.domain.LoginPayload
import com.elrilor.resident.auth.domain.LoginUseCase
import com.elrilor.resident.core.domain.Result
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * The two nullable strings are supplied by whoever calls Factory.create, not by the dependency
 * graph.
 */
class LoginViewModel
    @AssistedInject
    constructor(
        private val loginUseCase: LoginUseCase,
        navigationStream: NavigationStream,
        viewMessenger: ViewMessenger,
        @Assisted emailAddress: String?,
        @Assisted password: String?,
    ) : ViewModel(),
        ViewMessenger by viewMessenger,
        NavigationStream by navigationStream {
        @AssistedFactory
        interface Factory {
            fun create(
                emailAddress: String?,
                password: String?,
            ): LoginViewModel
        }

        // Starts idle (false), and only this class writes to it; viewState is the read-only view.
        private val _viewState: MutableStateFlow<LoginViewState> = MutableStateFlow(LoginViewState(false))

        @Suppress("Unused")
        val viewState: StateFlow<LoginViewState> = _viewState.asStateFlow()

        // Runs after the state flow exists so an immediate login can update it.
        init {
            if (!emailAddress.isNullOrBlank() && !password.isNullOrBlank()) {
                onLogin(LoginPayload(emailAddress, password))
            }
        }

        fun onLogin(loginPayload: LoginPayload) {
            // Set before launching, so observers see true even before the use case runs. Each call
            // launches a separate coroutine; nothing here cancels an earlier one.
            _viewState.update { LoginViewState(true) }
            viewModelScope.launch {
                val credentials =
                    AuthCredentials(
                        emailAddress = loginPayload.emailAddress.trim(),
                        password = loginPayload.password.trim(),
                    )

                // Failures arrive as Result.Error with the exception in cause rather than being
                // thrown, so the branches below classify that cause.
                when (val result = loginUseCase(credentials)) {
                    is Result.Error -> {
                        // Only this error path resets the flag; the success branch leaves it true.
                        _viewState.update { LoginViewState(false) }
                        when (result.cause) {
                            is HttpException, is IllegalArgumentException ->
                                sendMessage(stringResMessage(R.string.error_invalidLogin_message))
                            is IOException ->
                                sendMessage(stringResMessage(R.string.error_connection))
                            else -> {
                                // Only unclassified causes are logged, with the throwable
                                // attached.
                                Timber.e(result.cause, "unexpected error during login")
                                sendMessage(stringResMessage(R.string.error_generic))
                            }
                        }
                    }
                    is Result.Success -> with(result.data) {
                        when (authenticationData) {
                            is AuthenticationDataDto.PermanentPasswordRequired ->
                                navigateAsRoot(
                                    "auth/forceResetPassword/${userData.email}/${authenticationData.sessionToken}",
                                )
                            else ->
                                if (userData.residentialUser == null) {
                                    // A user without residentialUser data is sent to address
                                    // setup, with true as a route argument.
                                    navigateAsRoot("auth/addressSetup/true")
                                } else {
                                    // Users who already have residential data go straight to the
                                    // overview route.
                                    navigateAsRoot(
                                    "overview"
                                )
                                }
                        }
                    }
                }
            }
        }
    }
