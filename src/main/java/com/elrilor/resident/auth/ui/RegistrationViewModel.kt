/*
 * Drives a registration form: edits clear or recompute validation, and a submit validates every
 * field, then calls the registration use case and either navigates to verification or sends an
 * error message. All mutable state sits in one MutableStateFlow holding the private
 * ViewModelState, which is mapped to the public RegistrationViewState for the screen. Messages and
 * navigation go through the injected ViewMessenger and NavigationStream, which the class delegates
 * to. Password checks and submits each run in their own coroutine in viewModelScope.
 */
package com.elrilor.resident.auth.ui

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.auth.data.RegistrationData
import com.elrilor.resident.auth.domain.RegistrationPayload
import com.elrilor.resident.auth.domain.RegistrationUseCase
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.FormValidator
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.navigate
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class RegistrationViewModel(
    private val formValidator: FormValidator,
    private val registrationUseCase: RegistrationUseCase,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger
) : ViewModel(),
    ViewMessenger by viewMessenger,
    NavigationStream by navigationStream {
    /**
     * Every field starts out valid with no confirmation error, so a fresh form shows no errors
     * before the first submit.
     */
    private val viewModelState = MutableStateFlow(
        ViewModelState(
            firstNameValid = true,
            lastNameValid = true,
            phoneNumberValid = true,
            emailValid = true,
            passwordValidationResult = FormValidator.PasswordValidationResult(),
            inFlight = false,
            confirmationError = false
        )
    )

    /**
     * The initial value is built from the current state, so a new collector gets a view state at
     * once; WhileSubscribed stops the mapping while nothing collects.
     */
    val viewState: StateFlow<RegistrationViewState> = viewModelState.map { it.asViewState() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            viewModelState.value.asViewState()
        )

    fun onInputChange() {
        // Any edit hides the password-mismatch error until the next submit recomputes it; the
        // other validity flags stay as they are.
        viewModelState.update { currentState -> currentState.copy(confirmationError = false) }
    }

    fun onPasswordInputChange(password: String) {
        // Only passwordValidationResult changes here, so live typing updates the password rules
        // without touching the other fields' errors.
        viewModelScope.launch {
            val passwordValidationResult = formValidator.validatePassword(password)
            viewModelState.update { currentState ->
                currentState.copy(passwordValidationResult = passwordValidationResult)
            }
        }
    }

    fun onRegister(payload: RegistrationPayload) {
        viewModelScope.launch {
            val passwordValidationResult = formValidator.validatePassword(
                payload.password
            )
            // All flags are written in one update, so the check below reads a consistent snapshot;
            // for example, a blank last name sets lastNameValid to false and the submit stops
            // there.
            viewModelState.update { currentState ->
                currentState.copy(
                    passwordValidationResult = passwordValidationResult,
                    firstNameValid = payload.firstName.isNotBlank(),
                    lastNameValid = payload.lastName.isNotBlank(),
                    phoneNumberValid = Patterns.PHONE.matcher(payload.phoneNumber).matches(),
                    emailValid = Patterns.EMAIL_ADDRESS.matcher(payload.emailAddress).matches(),
                    confirmationError = payload.password != payload.confirmPassword
                )
            }
            // On invalid input the coroutine ends here with inFlight still false, so the button
            // stays usable.
            if (!viewModelState.value.isRegistrationValid) return@launch

            // Setting inFlight makes isEnabled false in asViewState, which blocks a second submit
            // while the request runs.
            viewModelState.update { currentState ->
                currentState.copy(
                    inFlight = true
                )
            }

            val registrationData = RegistrationData(
                firstName = payload.firstName,
                lastName = payload.lastName,
                phone = payload.phoneNumber!!,
                email = payload.emailAddress,
                password = payload.password
            )

            // Any result other than Result.Error counts as success.
            when (val result = registrationUseCase(registrationData)) {
                is Result.Error -> {
                    // inFlight is reset only on failure; on success it stays true while the screen
                    // navigates away.
                    viewModelState.update { currentState ->
                        currentState.copy(
                            inFlight = false
                        )
                    }
                    val cause = result.cause
                    // Connection failures get their own message; any other cause is logged and
                    // reported as a server error.
                    if (cause is IOException) {
                        sendMessage(stringResMessage(R.string.error_connection))
                    } else {
                        Timber.e(cause, "user registration failed")
                        sendMessage(stringResMessage(R.string.registerUser_error_server))
                    }
                }

                else -> {
                    navigate("${AuthNavigation.Verification.route}")
                }
            }
        }
    }

    private data class ViewModelState(
        val firstNameValid: Boolean,
        val lastNameValid: Boolean,
        val phoneNumberValid: Boolean,
        val emailValid: Boolean,
        val passwordValidationResult: FormValidator.PasswordValidationResult,
        val inFlight: Boolean,
        val confirmationError: Boolean,
    ) {
        /**
         * This is a property initializer, so it is computed once per instance; every copy builds a
         * new instance, so it always matches that instance's flags.
         */
        val isRegistrationValid = firstNameValid &&
            lastNameValid &&
            phoneNumberValid &&
            emailValid &&
            passwordValidationResult.isValid &&
            !confirmationError

        fun asViewState() = RegistrationViewState(
            firstNameValid = firstNameValid,
            lastNameValid = lastNameValid,
            phoneNumberValid = phoneNumberValid,
            emailValid = emailValid,
            passwordValidationResult = passwordValidationResult,
            confirmationError = confirmationError,
            isEnabled = !inFlight && passwordValidationResult.let {
                // isEnabled checks only the request state and the five password rules, not the
                // name, phone, email or confirmation flags.
                with(it) { hasUppercase && hasLowercase && hasNumber && hasSpecial && hasLength }
            }
        )
    }

    interface Factory {
        fun create(): RegistrationViewModel
    }
}
