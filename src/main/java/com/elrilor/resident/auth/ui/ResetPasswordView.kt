/*
 * Renders the password-reset form, with a verification code field, a new password field with live
 * requirement checks, a confirmation field and a submit button. The public composable wires a
 * ResetPasswordViewModel into an internal overload that takes only a view state and callbacks. The
 * three field texts live in saveable composable state, not in the view model. Only the new
 * password text is sent out as it changes; all three are bundled into a ResetPasswordPayload at
 * submission. Validation flags, the in-flight flag and the confirmation error come back through
 * the view state.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.auth.domain.ResetPasswordPayload
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchPasswordTextField
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PasswordRequirements
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage

@Composable
fun ResetPasswordView(
    resetPasswordViewModel: ResetPasswordViewModel,
    messageHandler: suspend (ViewMessage) -> Unit
) {
    // The view model's messages and the caller's suspend handler both go to MessageHandler, so the
    // caller decides how messages are shown.
    MessageHandler(messages = resetPasswordViewModel.messages, handler = messageHandler)

    // collectAsState turns the view model's state stream into Compose state, so every new view
    // state recomposes the form below.
    ResetPasswordView(
        viewState = resetPasswordViewModel.viewState.collectAsState().value,
        onSubmit = resetPasswordViewModel::onSubmit,
        onInputChange = resetPasswordViewModel::onInputChange,
        onPasswordChange = resetPasswordViewModel::onPasswordChange
    )
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which both submit paths use to hide the
 * keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ResetPasswordView(
    viewState: ResetPasswordViewState,
    onSubmit: (ResetPasswordPayload) -> Unit,
    onInputChange: () -> Unit,
    onPasswordChange: (password: String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed values across recomposition and saved-state restoration;
    // the view model only sees the code and confirmation inside the submit payload.
    var verificationCode by rememberSaveable { mutableStateOf("") }
    var newPassword by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    // The keyboard's Done action submits only when the button would.
    val canSubmit = viewState.validationResult.isValid && !viewState.inFlight

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FetchColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FetchHeader(title = stringResource(id = R.string.passwordReset_header_title))

        // Edits here do not call onInputChange, so typing a code never changes validationResult.
        // The Next action moves focus down to the new password field.
        FetchTextField(
            value = verificationCode,
            onValueChange = { verificationCode = it },
            modifier = Modifier.padding(horizontal = 16.dp),
            label = { Text(text = stringResource(id = R.string.passwordReset_label_verificationCode)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )

        // The local text is updated first, then onInputChange, then onPasswordChange with the new
        // text. The view model can recompute validationResult from it, and the requirement list
        // and canSubmit follow on the next view state.
        FetchPasswordTextField(
            value = newPassword,
            onValueChange = { newPassword = it; onInputChange(); onPasswordChange(it) },
            modifier = Modifier.padding(horizontal = 16.dp),
            label = { Text(text = stringResource(R.string.passwordReset_label_password)) },
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )

        // The flags reflect the last password passed to onPasswordChange, not the confirmation
        // text.
        PasswordRequirements(
            meetsUppercase = viewState.validationResult.hasUppercase,
            meetsLowercase = viewState.validationResult.hasLowercase,
            meetsNumber = viewState.validationResult.hasNumber,
            meetsSpecial = viewState.validationResult.hasSpecial,
            meetsLength = viewState.validationResult.hasLength,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Edits here call only onInputChange, so whether the two passwords match is reported back
        // through confirmationError rather than checked in this composable.
        FetchPasswordTextField(
            value = confirmPassword,
            onValueChange = { confirmPassword = it; onInputChange() },
            modifier = Modifier.padding(horizontal = 16.dp),
            label = { Text(text = stringResource(id = R.string.passwordReset_label_passwordConfirmation)) },
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (canSubmit) {
                        // Field order in the payload is code, new password, confirmation, matching
                        // how the three states are declared above.
                        onSubmit(ResetPasswordPayload(verificationCode, newPassword, confirmPassword))
                    }
                }
            ),
            isError = if (viewState.confirmationError) {
                // A non-null string marks the field as an error and supplies its message; null
                // clears it.
                stringResource(R.string.passwordChange_error_matching)
            } else null
        )

        // Disabling the button with canSubmit is what blocks clicks while input is invalid or a
        // request is in flight; onClick itself does not recheck.
        PillButton(
            text = stringResource(id = R.string.passwordReset_action_submit),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = canSubmit,
            onClick = {
                keyboardController?.hide()
                onSubmit(ResetPasswordPayload(verificationCode, newPassword, confirmPassword))
            }
        )
    }
}
