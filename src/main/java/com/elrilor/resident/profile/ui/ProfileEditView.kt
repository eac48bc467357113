/*
 * Builds the profile edit screen. The view-model overload of ProfileEditView collects the view
 * state and the temporary image URI, then passes them on with the two update callbacks. The
 * stateless overload seeds four saveable text states from the first non-null view state. It wraps
 * the content in a modal bottom sheet whose ImagePicker either starts a camera capture into that
 * URI or opens a content picker. Both launchers report the chosen image through
 * onUpdateProfileImage. ProfileEditInputsView is a separate stateless form of four single-line
 * rounded fields, each with its own error flag.
 */
package com.elrilor.resident.profile.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.MessageHandler
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.profile.domain.ProfileUpdateData
import kotlinx.coroutines.launch


/**
 * Row content of the camera button: a 25dp tinted icon with no content description, since the text
 * beside it labels the button. The text fills the rest of the row with 16dp side padding.
 */
private val editProfileTakePictureButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = FetchColors.onSurface
    )
    Text(
        text = "Take a picture",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = FetchColors.onSurface
    )
}

/**
 * Row content of the gallery button, laid out the same way as the camera button.
 */
private val editProfilePickPictureButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_gallery),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = FetchColors.onSurface
    )
    Text(
        text = "Pick a picture",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = FetchColors.onSurface
    )
}

/**
 * Label slot for the first-name field, resolved from string resources when composed.
 */
private val editProfileFirstNamePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_firstName))
}

/**
 * Label slot for the last-name field.
 */
private val editProfileLastNamePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_lastName))
}

/**
 * Label slot for the phone field.
 */
private val editProfilePhonePrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_phone))
}

/**
 * Label slot for the email field.
 */
private val editProfileEmailPrompt: @Composable () -> Unit = {
    Text(stringResource(R.string.editProfile_prompt_email))
}


/**
 * Stateful entry point: connects the view model's state, messages and callbacks to the stateless
 * overload.
 */
@Composable
fun ProfileEditView(
    profileEditViewModel: ProfileEditViewModel,
    messageHandler: suspend (ViewMessage) -> Unit
) {
    // Forwards the view model's messages to the caller's handler while this screen is composed.
    MessageHandler(
        messages = profileEditViewModel.messages,
        handler = messageHandler
    )

    // Reading .value of collectAsState inside composition subscribes to the flow, so each new
    // state recomposes this function.
    val viewState = profileEditViewModel.viewState.collectAsState().value
    // Read as a plain property; it is the target the camera launcher writes into and the URI
    // reported after a successful capture.
    val profileImageUri = profileEditViewModel.tempImageUri

    ProfileEditView(
        profileEditViewState = viewState,
        profileImageUpdateUri = profileImageUri,
        onUpdateProfile = profileEditViewModel::onUpdateProfile,
        onUpdateProfileImage = profileEditViewModel::onUpdateProfileImage
    )
}

/**
 * Stateless overload: owns the bottom sheet, the two activity-result launchers and the saveable
 * form inputs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileEditView(
    profileEditViewState: ProfileEditViewState?,
    profileImageUpdateUri: Uri,
    onUpdateProfile: (ProfileUpdateData) -> Unit,
    onUpdateProfileImage: (Uri) -> Unit
) {
    // Nothing renders until the view state is non-null. Returning before any remember call keeps
    // the order of remembered slots the same on every composition that gets past this line.
    val viewState = profileEditViewState ?: return

    // The sheet starts hidden and is opened and closed only through this state object.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    // TakePicture writes the photo into the URI it is launched with and returns only a success
    // flag. So on success the same profileImageUpdateUri is reported.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success) {
                onUpdateProfileImage(profileImageUpdateUri)
            }
        }
    )

    // GetContent returns null when the user backs out, so only an actual selection reaches
    // onUpdateProfileImage.
    val getContentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            if (uri != null) {
                onUpdateProfileImage(uri)
            }
        }
    )

    // The initial value is used only on first composition, or restored from saved state. Later
    // view states do not overwrite what the user has typed.
    val firstNameInput = rememberSaveable { mutableStateOf(viewState.firstName) }
    val lastNameInput = rememberSaveable { mutableStateOf(viewState.lastName) }
    val phoneNumberInput = rememberSaveable { mutableStateOf(viewState.phoneNumber) }
    val emailAddressInput = rememberSaveable { mutableStateOf(viewState.email) }

    FetchTheme{

        ModalBottomSheetLayout(
            sheetState = modalBottomSheetState,
            sheetContent = {
                ImagePicker(
                    onTakePicture = {
                        takePictureLauncher.launch(profileImageUpdateUri)

                        coroutineScope.launch {
                            // hide() is a suspend call, so it runs in the remembered scope. It is
                            // launched right after the camera activity is started, which closes
                            // the sheet while the camera opens.
                            modalBottomSheetState.hide()
                        }
                    },
                    onPickPicture = {
                        getContentLauncher.launch("image/*")

                        coroutineScope.launch {
                            // Same as for the camera: the sheet is closed right after the content
                            // picker is launched.
                            modalBottomSheetState.hide()
                        }
                    }
                )
            }
        ) {

            // Receives the MutableState objects themselves rather than their values, plus the
            // sheet state and scope, so it can both read and change them.
            ProfileEditContent(
                viewState = viewState,
                firstState = firstNameInput,
                lastState = lastNameInput,
                phoneState = phoneNumberInput,
                emailState = emailAddressInput,
                onUpdateProfile = onUpdateProfile,
                scope = coroutineScope,
                imageUpdatePickerState = modalBottomSheetState
            )
        }
    }

}

/**
 * Stateless form of four fields. It shows the given texts, reports every edit to its callback, and
 * marks a field as an error when its valid flag is false.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProfileEditInputsView(
    firstName: String,
    lastName: String,
    phoneNumber: String,
    emailAddress: String,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onEmailAddressChange: (String) -> Unit,
    isFirstNameValid: Boolean,
    isLastNameValid: Boolean,
    isPhoneNumberValid: Boolean,
    isEmailValid: Boolean
) {
    // Used by the Next actions to move focus to the field below.
    val focusManager = LocalFocusManager.current
    // Nullable controller, used only by the last field's Done action.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {

        // First name: a single-line text keyboard whose Next action moves focus down to the
        // last-name field.
        OutlinedTextField(
            value = firstName,
            onValueChange =  onFirstNameChange,
            label = editProfileFirstNamePrompt,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            isError = !isFirstNameValid,
            singleLine = true,
            shape = RoundedCornerShape(50.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // Last name: same setup, Next moves focus to the phone field.
        OutlinedTextField(
            value = lastName,
            onValueChange =  onLastNameChange,
            label = editProfileLastNamePrompt,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            isError = !isLastNameValid,
            singleLine = true,
            shape = RoundedCornerShape(50.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // Phone: the phone keyboard type shows a dialpad, and Next moves focus to the email field.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange =  onPhoneNumberChange,
            label = editProfilePhonePrompt,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            isError = !isPhoneNumberValid,
            singleLine = true,
            shape = RoundedCornerShape(50.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // Email: the last field, so Done hides the keyboard and it has no bottom padding.
        OutlinedTextField(
            value = emailAddress,
            onValueChange =  onEmailAddressChange,
            label = editProfileEmailPrompt,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { softwareKeyboardController?.hide() }
            ),
            isError = !isEmailValid,
            singleLine = true,
            shape = RoundedCornerShape(50.dp),
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Sheet content: two full-width text buttons split by a divider. Each click only calls its
 * callback; closing the sheet is up to the caller.
 */
@Composable
fun ImagePicker(
    onTakePicture: () -> Unit,
    onPickPicture: () -> Unit
) {
    TextButton(
        onClick = onTakePicture,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        content = editProfileTakePictureButtonContent
    )
    // Divider between the camera and gallery options.
    Divider()
    TextButton(
        onClick = onPickPicture,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        content = editProfilePickPictureButtonContent
    )
}
