/*
 * Shows the screen where a user enters the phone and email verification codes, and turns a submit
 * or skip into calls on VerificationViewModel. The first VerificationView reads state from the
 * view model, forwards its messages to the caller's handler, and passes callbacks to the second,
 * stateless VerificationView that draws the screen. The stateless view keeps the typed codes
 * itself. It hands both of them to onVerify, and the stateful wrapper then decides which codes to
 * send. StatusIcon turns each attribute's VerificationStatus into the icon at the end of its
 * field, and each field is locked or unlocked by that same status.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.auth.data.UserAttribute
import com.elrilor.resident.auth.domain.VerificationPayload
import com.elrilor.resident.auth.domain.VerificationStatus
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.Green500
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.Red500
import com.elrilor.resident.core.ui.ViewMessage

import timber.log.Timber

/**
 * Stateful entry point. It owns no UI state of its own: all status comes from
 * verificationViewModel.viewState, and all user intent goes back through complete() or
 * verifyAttribute().
 */
@Composable
fun VerificationView(
        verificationViewModel: VerificationViewModel,
        messageHandler: suspend (ViewMessage) -> Unit
) {
    // collectAsState makes this composable recompose each time viewState emits, so field locks,
    // icons and button enablement follow the view model.
    val state by verificationViewModel.viewState.collectAsState()
    // The view model's messages stream is wired to the caller's suspend handler here, so messages
    // reach the caller while this screen is composed.
    MessageHandler(verificationViewModel.messages, messageHandler)

    // The token and statuses are read from viewModelState.value when the button is pressed, not
    // when composed, so a submit always uses the latest values.
    VerificationView(
            viewState = state,
            onVerify = { payload: VerificationPayload ->
                val userToken = verificationViewModel.viewModelState.value.userToken
                if (userToken == null) {
                    // Without a token nothing can be verified, so the failure is logged and the
                    // flow is completed instead of left stuck on this screen.
                    Timber.e(IllegalStateException("userToken was null"), "verification failed")
                    verificationViewModel.complete()
                } else {
                    // Already verified attributes are not submitted again
                    val value = verificationViewModel.viewModelState.value
                    // Example: phone is Verified and the user typed "111" and "222", so the phone
                    // code becomes "" and the email code stays "222".
                    val phoneVerificationCode =
                            if (value.phoneStatus == VerificationStatus.Verified) "" else
                                payload.phoneVerificationCode
                    val emailVerificationCode =
                            if (value.emailStatus == VerificationStatus.Verified) "" else
                                payload.emailVerificationCode
                    // isBlank treats whitespace-only input as empty. Nothing left to send, for
                    // example both attributes already Verified or both fields empty, means the
                    // screen just completes.
                    if (phoneVerificationCode.isBlank() && emailVerificationCode.isBlank()) {
                        verificationViewModel.complete()
                    } else {
                        // In this branch both calls are always made, Phone first and then Email,
                        // even when one of the two codes is blank. In the example above, Phone
                        // gets "" and Email gets "222".
                        verificationViewModel.verifyAttribute(
                                UserAttribute.Phone,
                                phoneVerificationCode,
                                userToken
                        )
                        verificationViewModel.verifyAttribute(
                                UserAttribute.Email,
                                emailVerificationCode,
                                userToken
                        )
                    }
                }
            },
            onSkip = { verificationViewModel.complete() }
    )
}

/**
 * Covers every VerificationStatus value with no else branch, so a new status value will not
 * compile until it is given an icon here.
 */
@Composable
private fun StatusIcon(status: VerificationStatus) {
    when (status) {
        // Unverified shows no icon, so the field has no trailing status before the first attempt.
        VerificationStatus.Unverified -> Unit
        // The 24dp size keeps the spinner to the size of the check and cross icons in the trailing
        // slot.
        VerificationStatus.Submitted -> CircularProgressIndicator(Modifier.size(24.dp))
        // status.name is passed as a format argument to the accessibility string, so the spoken
        // description includes the enum name.
        VerificationStatus.Verified -> Icon(
                painter = painterResource(id = R.drawable.ic_round_check),
                contentDescription = stringResource(
                        id = R.string.accessibilityDesc_verification_verified,
                        status.name
                ),
                tint = Green500
        )
        VerificationStatus.Error -> Icon(
                painter = painterResource(id = R.drawable.ic_round_nope),
                contentDescription = stringResource(
                        id = R.string.accessibilityDesc_verification_notVerified,
                        status.name
                ),
                tint = Red500
        )
    }
}

/**
 * Stateless overload. It draws only from viewState and reports actions through onVerify and
 * onSkip, which lets it be shown with any hand-built state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerificationView(
        viewState: VerificationViewState,
        onVerify: (VerificationPayload) -> Unit,
        onSkip: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The controller can be null where no software keyboard controller is available, which is why
    // every hide() call below uses ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed codes across configuration changes and saved-state
    // restoration, so a rotation does not erase a half-entered code.
    val phoneVerificationCode = rememberSaveable { mutableStateOf("") }
    val emailVerificationCode = rememberSaveable { mutableStateOf("") }

    FetchTheme {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                            .fillMaxSize()
                            .background(FetchColors.background)
            ) {
                FetchHeader(stringResource(id = R.string.verification_screenTitle))
                // A field can be edited only while its status is Unverified or Error. It stays
                // locked while a check is Submitted and after it is Verified.
                FetchTextField(
                        value = phoneVerificationCode.value,
                        onValueChange = { phoneVerificationCode.value = it },
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        enabled = viewState.phoneStatus in setOf(
                                VerificationStatus.Unverified,
                                VerificationStatus.Error
                        ),
                        label = { Text(text = stringResource(id = R.string.verification_phoneCodeLabel)) },
                        trailingIcon = { StatusIcon(status = viewState.phoneStatus) },
                        keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Next,
                                keyboardType = KeyboardType.Number,
                                capitalization = KeyboardCapitalization.None
                        ),
                        keyboardActions = KeyboardActions(
                                onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        )
                )
                // The email field is the last input, so its Done action only hides the keyboard.
                // The phone field's Next action moves focus down to this field.
                FetchTextField(
                        value = emailVerificationCode.value,
                        onValueChange = { emailVerificationCode.value = it },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        enabled = viewState.emailStatus in setOf(
                                VerificationStatus.Unverified,
                                VerificationStatus.Error
                        ),
                        label = { Text(text = stringResource(id = R.string.verification_emailCodeLabel)) },
                        trailingIcon = { StatusIcon(status = viewState.emailStatus) },
                        keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Done,
                                keyboardType = KeyboardType.Number,
                                capitalization = KeyboardCapitalization.None
                        ),
                        keyboardActions = KeyboardActions(
                                onDone = { keyboardController?.hide() }
                        )
                )
                // Submit sends both raw codes, including text left in a field that is now locked.
                // Leaving out codes for Verified attributes is done by the onVerify caller, not
                // here.
                PillButton(
                        text = stringResource(id = R.string.action_submit),
                        enabled = viewState.enabled,
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                ) {
                    // The keyboard is hidden before onVerify runs, so it is already closed when
                    // the statuses change to Submitted and the fields lock.
                    keyboardController?.hide()
                    onVerify.invoke(
                            VerificationPayload(
                                    phoneVerificationCode.value,
                                    emailVerificationCode.value
                            )
                    )
                }
                // Skip uses the same viewState.enabled flag as Submit, so both actions are blocked
                // together. The disabled background matches the normal one, so a disabled Skip
                // differs only in its content colour.
                OutlinedButton(
                        onClick = {
                            keyboardController?.hide()
                            onSkip.invoke()
                        },
                        enabled = viewState.enabled,
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                                backgroundColor = FetchColors.background,
                                disabledBackgroundColor = FetchColors.background
                        ),
                        content = { Text(text = stringResource(id = R.string.verification_skipCta)) }
                )
            }
        }
    }
}
