/*
 * Renders a screen where the user sets a permanent password by typing it twice and submitting both
 * entries. The first composable binds to a view model: it passes the view model's message stream
 * to a handler, collects its view state and hands its callbacks to the second composable, which
 * keeps no view model reference. That second composable holds both typed strings itself and
 * reports each edit upward. It reads the requirement checks, confirmation error and in-flight flag
 * back from the view state, so the view model decides validity while the view owns the text.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.auth.domain.ForceResetPasswordPayload
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchPasswordTextField
import com.elrilor.resident.core.ui.FetchTextFieldLabel
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PasswordRequirements
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage

@Composable
fun ForceResetPasswordView(
    forceResetPasswordViewModel: ForcePasswordResetViewModel,
    messageHandler: suspend (ViewMessage) -> Unit
) {
    // View-model messages are routed to the supplied suspending handler through MessageHandler.
    MessageHandler(forceResetPasswordViewModel.messages, messageHandler)
    // collectAsState subscribes to the state flow, so each new state recomposes the stateless view
    // with fresh values.
    ForceResetPasswordView(
        viewState = forceResetPasswordViewModel.viewState.collectAsState().value,
        onInputChange = forceResetPasswordViewModel::onInputChange,
        onPasswordChange = forceResetPasswordViewModel::onPasswordChange,
        onSubmit = forceResetPasswordViewModel::onSubmit
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ForceResetPasswordView(
    viewState: ForcePasswordResetViewState,
    onInputChange: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: (ForceResetPasswordPayload) -> Unit
) {
    // rememberSaveable keeps the typed text across recomposition and configuration changes. The
    // view model never receives the confirmation text until submit, so these locals are the source
    // of the payload.
    var password by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    // This can be null when no keyboard controller is present, hence the safe calls in the onDone
    // handlers.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FetchColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FetchHeader(
            title = stringResource(R.string.setPermanentPassword_header_title)
        )
        // Each edit stores the text, signals onInputChange, then sends the new password to
        // onPasswordChange so the requirement checks below track every keystroke.
        FetchPasswordTextField(
            value = password,
            onValueChange = {
                password = it
                onInputChange()
                onPasswordChange(it)
            },
            label = { FetchTextFieldLabel(stringResource(R.string.passwordReset_input_newPassword)) },
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                },
            ),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        // The validation flags drive the requirement indicators one-to-one, e.g. hasLength false
        // leaves the length requirement shown unmet.
        with(viewState.validationResult) {
            PasswordRequirements(
                meetsUppercase = hasUppercase,
                meetsLowercase = hasLowercase,
                meetsNumber = hasNumber,
                meetsSpecial = hasSpecial,
                meetsLength = hasLength,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        // Edits here only signal onInputChange. The match check is not run while typing; a
        // mismatch appears only when viewState.confirmationError is set.
        FetchPasswordTextField(
            value = confirmPassword,
            onValueChange = {
                confirmPassword = it
                onInputChange()
            },
            label = { FetchTextFieldLabel(stringResource(R.string.passwordChange_input_confirmPassword)) },
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                },
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            isError = if (viewState.confirmationError)
                stringResource(R.string.passwordChange_error_matching)
            else null
        )
        // The button is enabled only when the password is valid and no request is in flight, so a
        // second tap during a pending submit does nothing. The two entries matching is not part of
        // this condition.
        PillButton(
            text = stringResource(R.string.passwordReset_action_submit),
            onClick = {
                onSubmit(
                    ForceResetPasswordPayload(
                        password = password,
                        confirmPassword = confirmPassword
                    )
                )
            },
            enabled = viewState.validationResult.isValid && !viewState.inFlight,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}
