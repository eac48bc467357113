/*
 * Builds the login screen in Jetpack Compose in two layers: a wrapper that binds a LoginViewModel,
 * and a screen that works only from plain state and callbacks. The wrapper passes the model's
 * messages to a handler and collects its view state. It maps the login, forgot-password and
 * register actions onto the model's onLogin method and its navigation routes. The inner screen
 * keeps the typed email and password itself and hands them to the login callback as a LoginPayload
 * only when the user submits. The layout stacks three layers in a Box: the logo and input panel,
 * an image overlay, and a bottom column holding the login and register buttons.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.auth.domain.LoginPayload
import com.elrilor.resident.core.ui.BodyText
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchPasswordTextField
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.core.ui.tabToNext

/**
 * This is the only overload that touches the view model. collectAsState turns the model's
 * viewState into Compose state, so the screen recomposes each time a new state is emitted.
 */
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Composable
internal fun LoginView(
  loginViewModel: LoginViewModel,
  messageHandler: suspend (ViewMessage) -> Unit,
) {
  // Passes the model's messages stream and the caller's suspend handler to MessageHandler, so the
  // model's ViewMessage values reach whoever hosts this screen.
  MessageHandler(loginViewModel.messages, messageHandler)
  // Reading .value here reads the latest state on every recomposition. The forgot-password and
  // register lambdas wrap launchNavigation with routes from AuthNavigation, so neither button
  // navigates directly.
  LoginView(
    loginViewState = loginViewModel.viewState.collectAsState().value,
    onLogin = loginViewModel::onLogin,
    onForgotPassword = { loginViewModel.launchNavigation(AuthNavigation.ForgotPassword.route) },
    onRegister = { loginViewModel.launchNavigation(AuthNavigation.Registration.route) }
  )
}

/**
 * Takes everything from its parameters and owns no state except the two text fields. Because of
 * that, it runs without a view model, and the test tags below can target it.
 */
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Composable
internal fun LoginView(
  loginViewState: LoginViewState,
  onLogin: (payload: LoginPayload) -> Unit,
  onForgotPassword: () -> Unit,
  onRegister: () -> Unit
) {
  // rememberSaveable keeps the typed text when the activity is recreated, such as on rotation. The
  // field starts empty, and nothing here trims or validates it before it goes into the payload.
  var email by rememberSaveable { mutableStateOf("") }
  var password by rememberSaveable { mutableStateOf("") }
  // The focus manager drives the email field's Next action and tabToNext, which move focus down to
  // the password field.
  val focusManager = LocalFocusManager.current
  // This can be null when no software keyboard controller is available, which is why the Done
  // action calls hide() through a safe call.
  val keyboardController = LocalSoftwareKeyboardController.current
  // A Box draws its children in declaration order, each one over the previous. The logo column is
  // drawn first, the packages image over it, and the button column last, on top.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(FetchColors.background),
    contentAlignment = Alignment.TopStart
  ) {
    // This column holds the 275dp logo and a primary-coloured panel whose inner column scrolls.
    // Pressing Done on the password field hides the keyboard and calls onLogin only when inFlight
    // is false, the same check as the login button's enabled flag, so a pending login is not
    // submitted a second time from the keyboard.
    Column(
      modifier = Modifier
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        Image(
          painter = painterResource(R.drawable.ic_launcher_foreground),
          contentDescription = null,
          modifier = Modifier
            .size(275.dp)
            .align(Alignment.CenterHorizontally),
        )
        Surface(
          modifier = Modifier.fillMaxWidth(),
          color = FetchColors.primary,
          content = {
            Column(
              modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
              content = {
                FetchTextField(
                  value = email,
                  colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = FetchColors.onSurface,
                    backgroundColor = FetchColors.background,
                    focusedBorderColor = FetchColors.primaryVariant,
                    unfocusedBorderColor = Color.Transparent
                  ),
                  onValueChange = { email = it },
                  keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                  ),
                  keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                  ),
                  label = { Text(stringResource(R.string.auth_email_hint)) },
                  modifier = Modifier
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                    .tabToNext(focusManager),
                  testModifier = Modifier.testTag("email_input")
                )
                FetchPasswordTextField(
                  value = password,
                  onValueChange = { password = it },
                  imeAction = ImeAction.Done,
                  keyboardActions = KeyboardActions(
                    onDone = {
                      keyboardController?.hide()
                      if (!loginViewState.inFlight) onLogin(
                        LoginPayload(
                          emailAddress = email,
                          password = password
                        )
                      )
                    }
                  ),
                  colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = FetchColors.onSurface,
                    backgroundColor = FetchColors.background,
                    focusedBorderColor = FetchColors.primaryVariant,
                    unfocusedBorderColor = Color.Transparent
                  ),
                  label = { Text(stringResource(R.string.auth_password_hint)) },
                  modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                  testModifier = Modifier.testTag("password_input")
                )
                TextButton(
                  onClick = onForgotPassword,
                  modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 24.dp),
                  colors = ButtonDefaults.textButtonColors(FetchColors.background),
                  content = { BodyText("Forgot Password?") }
                )
              }
            )
          }
        )
      }
    )
    // Aligned to the top centre with 150dp of top padding, so it overlaps the area below the logo.
    // Its null contentDescription leaves it out of accessibility services.
    Image(
      painter = painterResource(R.drawable.ic_packages_color),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.TopCenter)
        .padding(top = 150.dp),
      contentScale = ContentScale.Fit
    )
    // This column is anchored to the bottom of the Box, and its size comes from its content: the
    // spacer plus the two buttons.
    Column(
      modifier = Modifier
        .align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Forces at least 500dp of empty height above the login button. Because the column is
      // anchored to the bottom, the buttons start no less than 500dp below the column's top edge.
      Spacer(modifier = Modifier.heightIn(min = 500.dp))
      // Disabled while inFlight is true, so taps are ignored until the current attempt ends. On
      // click it sends the current email and password exactly as typed, in the same payload shape
      // as the Done action.
      PillButton(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 40.dp, end = 16.dp)
          .testTag("login_button"),
        text = stringResource(R.string.auth_action_login),
        enabled = !loginViewState.inFlight,
        backgroundColor = FetchColors.secondary,
        onClick = {
          onLogin(
            LoginPayload(
              emailAddress = email,
              password = password
            )
          )
        }
      )
      // Calls onRegister, which in the wrapper launches the registration route. The full-width
      // button with centred bold text spans the bottom of the screen in the onPrimary colour.
      TextButton(
        onClick = onRegister,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 16.dp, bottom = 8.dp),
        colors = ButtonDefaults.textButtonColors(contentColor = FetchColors.onPrimary),
        content = {
          BodyText(
            text = "Don't have a package yet? Create an account to get started.",
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
          )
        }
      )
    }
  }
}
