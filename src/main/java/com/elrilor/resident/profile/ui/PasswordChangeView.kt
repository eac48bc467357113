/*
 * Builds the password-change screen in three layers. The view-model overload of PasswordChangeView
 * turns each view state into flags and callbacks. The stateless overload holds the three typed
 * passwords in saveable state and forwards every edit. PasswordChangeInputsView draws the fields,
 * the requirement checklist and the submit button. Nothing here checks the password itself: the
 * requirement flags and the confirmation flag only come back inside the InProgress state, and
 * before that the inputs view uses a default PasswordValidationResult.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchPasswordTextField
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.FormValidator.PasswordValidationResult
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PasswordRequirements
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.profile.domain.PasswordChangePayload

import timber.log.Timber

/**
 * Stateful entry point. It collects the view model's state, picks per state whether to clear the
 * fields, which validation result to show and which callbacks are live, then delegates to the
 * stateless overload below.
 */
@Composable
fun PasswordChangeView(
    viewModel: PasswordChangeViewModel,
    messageHandler: suspend (ViewMessage) -> Unit
) {
    // collectAsState subscribes to the StateFlow, so every new view state recomposes this function
    // and re-runs the mapping below.
    val state by viewModel.viewState.collectAsState()
    // Logs the state at debug level on every recomposition, not only when the state changes.
    Timber.d("state: $state")

    // Routes the view model's message stream to the caller's messageHandler for as long as this
    // screen is composed.
    MessageHandler(viewModel.messages, messageHandler)

    // Each branch of the when below must assign every one of these vals exactly once, so adding a
    // state variant forces a choice of values for it.
    val clearFields: Boolean
    val result: PasswordValidationResult?
    var confirmationError = false
    var inFlight = false
    val onInputChange: () -> Unit
    val onPasswordInputChange: (String) -> Unit
    val onChangePassword: (PasswordChangePayload) -> Unit

    // Binding the state to s lets the InProgress branch read its smart-cast properties.
    when (val s = state) {
        is PasswordChangeViewState.Idle -> {
            // Only the idle state resets the entered passwords
            clearFields = true
            // A null result makes the inputs view fall back to a default
            // PasswordValidationResult().
            result = null
            onInputChange = viewModel::onInputChange
            onPasswordInputChange = viewModel::onPasswordInputChanged
            // Unpacks the payload built by the button into the three arguments the view model
            // expects.
            onChangePassword = { payload ->
                viewModel.onChangePassword(
                    payload.oldPassword,
                    payload.newPassword,
                    payload.confirmPassword
                )
            }
        }
        is PasswordChangeViewState.Error -> {
            // Error keeps the typed text on screen so the user can correct it and submit again.
            clearFields = false
            result = null
            onInputChange = viewModel::onInputChange
            onPasswordInputChange = viewModel::onPasswordInputChanged
            onChangePassword = { payload ->
                viewModel.onChangePassword(
                    payload.oldPassword,
                    payload.newPassword,
                    payload.confirmPassword
                )
            }
        }
        is PasswordChangeViewState.InProgress -> {
            clearFields = false
            // InProgress is the only state that carries a validation result and a confirmation
            // error.
            result = s.passwordValidationResult
            confirmationError = s.confirmationError
            onInputChange = viewModel::onInputChange
            onPasswordInputChange = viewModel::onPasswordInputChanged
            onChangePassword = { payload ->
                viewModel.onChangePassword(
                    payload.oldPassword,
                    payload.newPassword,
                    payload.confirmPassword
                )
            }
        }
        // InFlight is matched by identity rather than with is, so it is a single object without
        // data.
        PasswordChangeViewState.InFlight -> {
            clearFields = false
            inFlight = true
            result = null
            // No-op callbacks keep edits made during a request away from the view model. The
            // stateless overload still stores the typed text locally before calling these.
            onInputChange = {}
            onPasswordInputChange = {}
            // Submitting is blocked twice while in flight: this no-op and the button's enabled
            // check on inFlight.
            onChangePassword = {}
        }
    }

    // Hands everything to the stateless overload, which owns the text state.
    PasswordChangeView(
        clearFields = clearFields,
        confirmationError = confirmationError,
        inFlight = inFlight,
        passwordValidationResult = result,
        onInputChange = onInputChange,
        onPasswordInputChange = onPasswordInputChange,
        onChangePassword = onChangePassword
    )
}

/**
 * Stateless overload that holds the entered passwords and wires each field's edits to the
 * callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordChangeView(
    clearFields: Boolean,
    confirmationError: Boolean,
    inFlight: Boolean,
    passwordValidationResult: PasswordValidationResult?,
    onInputChange: () -> Unit,
    onPasswordInputChange: (String) -> Unit,
    onChangePassword: (PasswordChangePayload) -> Unit,
) {
    // rememberSaveable keeps the typed text across configuration changes and process recreation.
    var currentPassword by rememberSaveable { mutableStateOf("") }
    var newPassword by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }

    // This runs during composition on every pass while clearFields is true, so the fields stay
    // empty for as long as the state is Idle.
    if (clearFields) {
        currentPassword = ""
        newPassword = ""
        confirmPassword = ""
    }

    FetchTheme {
        Box(modifier = Modifier) {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(color = FetchColors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Screen header above the scrollable form.
                FetchHeader(stringResource(id = R.string.passwordChange_header))
                // Each edit updates the local text first, then notifies the view model. Only
                // new-password edits also pass the text to onPasswordInputChange, which is what
                // feeds the requirement checklist. A null result is replaced by
                // PasswordValidationResult() so the inputs view always gets a non-null value.
                PasswordChangeInputsView(
                    currentPassword,
                    newPassword,
                    confirmPassword,
                    onCurrentPasswordChange = {
                        currentPassword = it
                        onInputChange()
                    },
                    onNewPasswordChange = { new ->
                        newPassword = new
                        onInputChange()
                        onPasswordInputChange(new)
                    },
                    onConfirmPasswordChange = {
                        confirmPassword = it
                        onInputChange()
                    },
                    passwordValidationResult ?: PasswordValidationResult(),
                    confirmationError,
                    inFlight,
                    onChangePassword
                )
            }
        }
    }
}

/**
 * Stateless form: three password fields, the requirement checklist and the submit button, all
 * driven by the given flags.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordChangeInputsView(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    onCurrentPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    passwordValidationResult: PasswordValidationResult,
    confirmationError: Boolean,
    inFlight: Boolean,
    onChangePassword: (PasswordChangePayload) -> Unit
) {
    // The focus manager moves the cursor from the current-password field to the next field.
    val focusManager = LocalFocusManager.current
    // Nullable because no software keyboard controller may be present, hence the ?. calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // These flags are cached per validation result, which arrives after the text it checks.
    val hasUppercase = rememberSaveable(passwordValidationResult) {
        passwordValidationResult.hasUppercase
    }
    // rememberSaveable recomputes a flag only when its key changes, compared with equals, so an
    // equal result instance keeps the saved value.
    val hasLowercase = rememberSaveable(passwordValidationResult) {
        passwordValidationResult.hasLowercase
    }
    val hasNumber = rememberSaveable(passwordValidationResult) {
        passwordValidationResult.hasNumber
    }
    val hasSpecial = rememberSaveable(passwordValidationResult) {
        passwordValidationResult.hasSpecial
    }
    val hasLength = rememberSaveable(passwordValidationResult) {
        passwordValidationResult.hasLength
    }
    // Keyed on both inputs. It is true unless the InProgress state reports a confirmation error,
    // so every other state shows no mismatch message.
    val passwordConfirmed = rememberSaveable(passwordValidationResult, confirmationError) {
        !confirmationError
    }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Current password: Next on the keyboard moves focus down to the new-password field.
        FetchPasswordTextField(
            value = oldPassword,
            onValueChange = onCurrentPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(id = R.string.passwordChange_label_currentPassword)) },
            placeholder = passwordChangeOldPasswordHint,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            })
        )
        // New password: Done hides the keyboard instead of moving on to the confirmation field.
        FetchPasswordTextField(
            value = newPassword,
            onValueChange = onNewPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(id = R.string.passwordChange_label_newPassword)) },
            placeholder = passwordChangeNewPasswordHint,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })
        )
        // Shows the five requirement flags, centred in the column.
        PasswordRequirements(
            hasUppercase, hasLowercase, hasNumber, hasSpecial, hasLength,
            Modifier.align(Alignment.CenterHorizontally)
        )
        // A null message means no error. Otherwise the localized mismatch text is passed to the
        // confirmation field as isError.
        val matchingErrorMsg =
            if (passwordConfirmed) null else stringResource(id = R.string.passwordChange_error_matching)
        FetchPasswordTextField(
            value = confirmPassword,
            onValueChange = onConfirmPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(id = R.string.passwordChange_label_confirmPassword)) },
            placeholder = passwordChangeConfirmPasswordHint,
            isError = matchingErrorMsg,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })
        )
        val buttonText = stringResource(id = R.string.passwordChange_action_changePassword)
        // All five requirement flags must be true and no request may be running. For example, with
        // hasSpecial false the button stays disabled whatever the other flags are.
        val buttonEnabled =
            hasUppercase && hasLowercase && hasNumber && hasSpecial && hasLength && !inFlight
        // onClick packs the three texts as they were at this composition into a
        // PasswordChangePayload.
        PillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 16.dp
                ),
            text = buttonText,
            enabled = buttonEnabled,
            onClick = {
                onChangePassword(
                    PasswordChangePayload(
                        oldPassword,
                        newPassword,
                        confirmPassword
                    )
                )
            }
        )
    }
}

/**
 * Placeholder slot for the current-password field, resolved from string resources when composed.
 */
internal val passwordChangeOldPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_oldPassword))
}

/**
 * Placeholder slot for the new-password field.
 */
internal val passwordChangeNewPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_newPassword))
}

/**
 * Placeholder slot for the confirmation field.
 */
internal val passwordChangeConfirmPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_confirmPassword))
}
