/*
 * Shows a registration form and passes the user's input back through callbacks. The first overload
 * collects the view model's state, hooks up its messages and delegates to the second, stateless
 * overload, binding it to the view model's callbacks. The second keeps the six field texts in
 * saveable local state, while validity flags, password rule results and button enablement all come
 * from the passed RegistrationViewState. Each edit stores the text locally and calls
 * onInputChange, and password edits also pass the text to onPasswordInputChange. Pressing the
 * button builds a RegistrationPayload from the current texts and hands it to onRegister.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.auth.domain.RegistrationPayload
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.FetchPasswordTextField
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PasswordRequirements
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage
import timber.log.Timber

/**
 * [RegistrationView] that displays user registration fields and customised error messages alongside
 * a "register button". It allows the user to register for the app.
 */
@Composable
fun RegistrationView(
    registrationViewModel: RegistrationViewModel,
    messageHandler: suspend (ViewMessage) -> Unit,
) {
    // Each new viewState value recomposes this function, which feeds the new state down to the
    // stateless overload.
    val viewState by registrationViewModel.viewState.collectAsState()

    // Runs on every recomposition, so a debug log line is written each time the collected state
    // changes.
    Timber.d("state: $viewState")
    MessageHandler(registrationViewModel.messages, messageHandler)
    // The method references are bound to this view model instance, so the stateless overload
    // depends only on the state object and three plain functions.
    RegistrationView(viewState, registrationViewModel::onInputChange, registrationViewModel::onPasswordInputChange, registrationViewModel::onRegister)
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which the Done actions use to hide the
 * keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegistrationView(
    registrationViewState: RegistrationViewState,
    onInputChange: () -> Unit,
    onPasswordInputChange: (String) -> Unit,
    onRegister: (RegistrationPayload) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The controller can be null, which is why both Done actions call hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps each text across recreation. The view model never holds these texts:
    // it sees the password through onPasswordInputChange and the other fields only inside the
    // payload sent on register.
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    var phoneNumber by rememberSaveable { mutableStateOf("") }
    var emailAddress by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }

    FetchTheme {
        Box(contentAlignment = Alignment.TopStart) {
            // verticalScroll lets the whole form scroll when its fields and checklist are taller
            // than the screen.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(FetchColors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FetchHeader(stringResource(R.string.registerUser_screenTitle))

                // The two error texts are resolved once per composition and shared. The
                // required-field text is used for both name fields, and the invalid-field text for
                // phone and email.
                val textFieldErrorStringOne = stringResource(id = R.string.registerUser_error_requiredField)
                val textFieldErrorStringTwo = stringResource(id = R.string.registerUser_error_invalidField)
                // Every field's onNext moves focus to the field below, so the Next key steps
                // through the form from top to bottom.
                FetchTextField(
                    value = firstName,
                    onValueChange = { fName ->
                        firstName = fName
                        onInputChange()
                    },
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_firstName)) },
                    isError =
                        when (registrationViewState.firstNameValid) {
                            // A valid field maps to a null error and an invalid one to the
                            // message. For example, firstNameValid false passes
                            // textFieldErrorStringOne as isError.
                            true -> null
                            false -> textFieldErrorStringOne
                        },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                )

                // Only the first field has top padding. The rest have horizontal padding only, so
                // they stack directly beneath it.
                FetchTextField(
                    value = lastName,
                    onValueChange = { lName ->
                        lastName = lName
                        onInputChange()
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_lastName)) },
                    isError =
                        when (registrationViewState.lastNameValid) {
                            true -> null
                            false -> textFieldErrorStringOne
                        },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                )
                // The phone text is stored as typed, including spaces, brackets or symbols.
                // Non-digits are stripped only when the payload is built.
                FetchTextField(
                    value = phoneNumber,
                    onValueChange = { pNumber ->
                        phoneNumber = pNumber
                        onInputChange()
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_phoneNumber)) },
                    isError =
                        when (registrationViewState.phoneNumberValid) {
                            true -> null
                            false -> textFieldErrorStringTwo
                        },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                )
                // Email follows the same pattern as phone and shows the invalid-field message when
                // emailValid is false.
                FetchTextField(
                    value = emailAddress,
                    onValueChange = { pNumber ->
                        emailAddress = pNumber
                        onInputChange()
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_emailAddress)) },
                    isError =
                        when (registrationViewState.emailValid) {
                            true -> null
                            false -> textFieldErrorStringTwo
                        },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                )

                // The password field has no isError of its own. Its rules are shown by the
                // checklist below, which reads passwordValidationResult from the state.
                FetchPasswordTextField(
                    value = password,
                    onValueChange = { pWord ->
                        password = pWord
                        onInputChange()
                        onPasswordInputChange(pWord)
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_password)) },
                    imeAction = ImeAction.Done,
                    keyboardActions =
                        KeyboardActions(
                            onDone = { keyboardController?.hide() },
                        ),
                )

                // run makes the validation result the receiver, so its five flags map one to one
                // onto the checklist parameters.
                registrationViewState.passwordValidationResult.run {
                    PasswordRequirements(
                        meetsUppercase = hasUppercase,
                        meetsLowercase = hasLowercase,
                        meetsNumber = hasNumber,
                        meetsSpecial = hasSpecial,
                        meetsLength = hasLength,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }

                FetchPasswordTextField(
                    value = confirmPassword,
                    onValueChange = { pWord ->
                        confirmPassword = pWord
                        onInputChange()
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.registerUser_fieldLabel_confirmPassword)) },
                    isError =
                        when (registrationViewState.confirmationError) {
                            // The polarity is the reverse of the other fields: confirmationError
                            // true means the passwords mismatch and shows the matching-error text,
                            // and false shows nothing.
                            true -> stringResource(id = R.string.passwordChange_error_matching)
                            false -> null
                        },
                    imeAction = ImeAction.Done,
                    keyboardActions =
                        KeyboardActions(
                            onDone = { keyboardController?.hide() },
                        ),
                )

                PillButton(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.registerUser_action_register),
                    enabled = registrationViewState.isEnabled,
                    onClick = {
                        onRegister(
                            RegistrationPayload(
                                firstName = firstName,
                                lastName = lastName,
                                phoneNumber = phoneNumber.filter { it.isDigit() },
                                emailAddress = emailAddress,
                                password = password,
                                confirmPassword = confirmPassword,
                            ),
                        )
                    },
                )
            }
        }
    }
}
