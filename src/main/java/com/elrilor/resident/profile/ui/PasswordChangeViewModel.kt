/*
 * Drives a password-change screen. It keeps the logged-in user's token from the login-state flow,
 * checks the new password as the user types, and submits the change through the authenticated API.
 * All state lives in one MutableStateFlow of ViewModelState, which is mapped to a
 * PasswordChangeViewState for the UI. Outcomes are also sent as one-off messages through the
 * delegated ViewMessenger. A submission depends on the token that init collects, and it stops with
 * an error message if none has arrived.
 */
package com.elrilor.resident.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.auth.data.ChangePasswordData
import com.elrilor.resident.auth.domain.GetLoginStateUseCase
import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.ui.FormValidator
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class PasswordChangeViewModel @AssistedInject constructor(
  private val api: AuthenticatedApi,
  private val formValidator: FormValidator,
  getLoginStateUseCase: GetLoginStateUseCase,
  viewMessenger: ViewMessenger
) : ViewModel(),
  ViewMessenger by viewMessenger {

  data class ViewModelState(
    val userToken: String?,
    val passwordValidationResult: FormValidator.PasswordValidationResult,
    val confirmationError: Boolean,
    val inProgress: Boolean,
    val inFlight: Boolean,
    val error: Boolean
  ) {
    /**
     * The flags are checked in order of priority: inProgress beats inFlight, which beats error,
     * and all false gives Idle. For example, inFlight and error both true yields InFlight.
     */
    fun asViewState(): PasswordChangeViewState {
      return when {
        inProgress -> PasswordChangeViewState.InProgress(passwordValidationResult, confirmationError)
        inFlight -> PasswordChangeViewState.InFlight
        error -> PasswordChangeViewState.Error
        else -> PasswordChangeViewState.Idle
      }
    }
  }

  @AssistedFactory interface Factory {
    fun create(): PasswordChangeViewModel
  }

  private val viewModelState = MutableStateFlow(
    ViewModelState(null, FormValidator.PasswordValidationResult(), false, false, false, false)
  )

  /**
   * The initial value is computed from the current state, so collectors see Idle at once, since
   * every flag starts false.
   */
  val viewState = viewModelState
    .map { it.asViewState() }
    .stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(),
      viewModelState.value.asViewState()
    )

  init {
    viewModelScope.launch {
      getLoginStateUseCase(Unit)
        .map {
          (it as? SessionRepo.State.LoggedIn)?.authenticationData?.userToken
        }
        .collect {
          // Any state other than LoggedIn maps to a null token, so logging out later makes the
          // next submission fail the null check.
          viewModelState.update { currentVmState ->
            currentVmState.copy(userToken = it)
          }
        }
    }
  }

  fun onChangePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
    // A mismatch sends no request. It sets inProgress, so the view shows InProgress with
    // confirmationError true.
    if (newPassword != confirmPassword) {
      viewModelState.update {
        it.copy(
          confirmationError = true,
          inProgress = true,
          inFlight = false,
          error = false
        )
      }
      return
    }
    // The token is read once here, before launching, so the request uses the token held at the
    // time of the call.
    val userToken = viewModelState.value.userToken
    if (userToken == null) {
      Timber.e(java.lang.IllegalStateException("userToken was null"), "change password failed")
      sendMessage(stringResMessage(R.string.passwordChange_error_nullToken))
      return
    }

    // InFlight is shown before the request starts and stays until the catch or success branch
    // clears it.
    viewModelState.update {
      it.copy(inProgress = false, inFlight = true, error = false)
    }

    viewModelScope.launch {

      try {
        api.changePasswordSuspending(
          ChangePasswordData(
            newPassword = newPassword,
            oldPassword = oldPassword,
            userToken = userToken
          )
        )

        // Clearing all three flags returns the view to Idle.
        viewModelState.update { it.copy(inProgress = false, inFlight = false, error = false) }
        sendMessage(stringResMessage(R.string.passwordChange_message_success))

      } catch (e: Exception) {
        Timber.i(e, "change password failed")
        // Any HTTP error response is reported as an incorrect password. Every other exception is
        // reported as a connection error. Both branches end in the Error view state.
        if (e is HttpException) {
          sendMessage(stringResMessage(R.string.passwordChange_error_incorrectPassword))
          viewModelState.update { it.copy(inProgress = false, inFlight = false, error = true) }
        } else {
          sendMessage(stringResMessage(R.string.error_connection))
          viewModelState.update { it.copy(inProgress = false, inFlight = false, error = true) }
        }
      }
    }
  }

  fun onInputChange() {
    // Any edit drops a shown Error or confirmation error and returns to InProgress.
    viewModelState.update { it.copy(inProgress = true, confirmationError = false, inFlight = false, error = false) }
  }

  fun onPasswordInputChanged(newPassword: String) {
    // Only passwordValidationResult is replaced, so the result is visible only while the state is
    // InProgress.
    viewModelScope.launch {
      val validationResult = formValidator.validatePassword(newPassword)

      viewModelState.update { it.copy(passwordValidationResult = validationResult) }
    }
  }
}
