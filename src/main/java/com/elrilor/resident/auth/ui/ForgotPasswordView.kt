/*
 * Draws the forgot-password screen (a header, an email field and a reset button) and connects it
 * to ForgotPasswordViewModel. The first overload adapts the view model: it routes the view model's
 * messages to the caller's handler, collects its state and passes that state and the submit
 * callback to the second overload. The second overload keeps only the typed address itself and
 * sends it to onSubmitEmail from either the keyboard's Done action or the button. The only
 * view-model state it reads is inFlight, which blocks resubmission while a request runs.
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
import androidx.compose.material.Surface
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.MessageHandler

/**
 * Overload resolution picks this version when given a view model; it draws nothing itself and only
 * wires the view model to the stateless overload below.
 */
@Composable
fun ForgotPasswordView(
    forgotPasswordViewModel: ForgotPasswordViewModel,
    messageHandler: suspend (ViewMessage) -> Unit,
) {

    // The messages property is not declared in the view model class, so it reaches the view
    // through one of the interfaces that class delegates; what happens to each message is up to
    // the caller's suspend handler.
    MessageHandler(
        forgotPasswordViewModel.messages,
        handler = messageHandler
    )
    // collectAsState starts from the flow's current value, so the first frame already has
    // inFlight=false, and each later state value recomposes this function and is passed down.
    val viewState = forgotPasswordViewModel.viewState.collectAsState().value
    // The method reference means the inner view sees only a (String) -> Unit and never the view
    // model.
    ForgotPasswordView(
        forgotPasswordViewState = viewState,
        onSubmitEmail = forgotPasswordViewModel::onSubmitEmail
    )
}

/**
 * The opt-in covers the software keyboard controller API used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ForgotPasswordView(
    forgotPasswordViewState: ForgotPasswordViewState,
    onSubmitEmail: (email: String) -> Unit,
) {
    // rememberSaveable keeps the typed address through recomposition and saved-state restoration
    // such as rotation; it starts empty, and an empty submit is dropped silently by the view
    // model's check.
    var email: String by rememberSaveable { mutableStateOf("") }
    // This can be null when no controller is provided, which is why hide() is called with a safe
    // call.
    val keyboardController: SoftwareKeyboardController? =
        LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FetchColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = FetchColors.primary
        ) {
            // Because background comes before padding in the modifier chain, the gradient fills
            // the padded box too. The Text is not full width, so the rest of the Surface shows the
            // primary color. Both gradient offsets sit at Float.MAX_VALUE, far outside the bounds,
            // so the gradient runs from the lower left toward the upper right.
            Text(
                text = "Forgot Password",
                color = FetchColors.onPrimary,
                fontSize = 24.sp,
                modifier = Modifier
                    .background(
                        brush = Brush
                            .linearGradient(
                                colors = listOf(
                                    Color(
                                        color = 0xff20201E
                                    ),
                                    Color(
                                        color = 0xff2E2D2A,
                                    ),
                                ),
                                start = Offset(0.0f, Float.MAX_VALUE),
                                end = Offset(Float.MAX_VALUE, 0.0f)
                            )
                    )
                    .padding(all = 16.dp)
            )
        }
        // The keyboard is hidden before submitting so it doesn't cover any resulting message. Like
        // the button, the Done action does not submit while inFlight is true.
        FetchTextField(
            value = email,
            onValueChange = { newValue ->
                email = newValue
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            label = { Text(text = "E-mail Address") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (!forgotPasswordViewState.inFlight) onSubmitEmail(email)
                }
            )
        )
        // While inFlight is true the button is disabled and taps are ignored. Unlike the Done
        // action, the button does not hide the keyboard before it submits.
        PillButton(
            text = stringResource(R.string.forgotPassword_action_resetPassword),
            enabled = !forgotPasswordViewState.inFlight,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                onSubmitEmail(email)
            }
        )
    }
}
