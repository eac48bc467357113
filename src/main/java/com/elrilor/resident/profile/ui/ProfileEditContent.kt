/*
 * Renders the profile edit screen from a ProfileEditViewState and four text states owned by the
 * caller, and passes the user's update request back up. The caller holds the field text in
 * MutableState holders. This composable reads them for display and writes edits back through
 * setter lambdas, so the text lives outside it. Validity and busy flags come only from the view
 * state. They drive the inputs and disable the photo and update buttons. The photo button opens
 * the caller's bottom sheet through the passed coroutine scope.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddAPhoto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.ExperimentalComposeUiApi
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchHeader
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.profile.domain.ProfileUpdateData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because the experimental Material bottom sheet state type is taken as a
 * parameter.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun ProfileEditContent(
    viewState: ProfileEditViewState,
    firstState: MutableState<String>,
    lastState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    onUpdateProfile: (ProfileUpdateData) -> Unit,
    scope: CoroutineScope,
    imageUpdatePickerState: ModalBottomSheetState
) {
    // These delegated reads subscribe this composable to the caller's states, so each edit written
    // back through the setters below recomposes the screen with the new text.
    val firstName by firstState
    val lastName by lastState
    val phone by phoneState
    val email by emailState

    Box {
        Column(
            modifier = Modifier
                .background(FetchColors.background)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp)
        ) {
            FetchHeader(
                title = stringResource(id = R.string.editProfile_screenTitle)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A fixed 140 dp square holds the circular photo card and the camera button. The
            // button is 48 dp and aligned bottom-end, so it overlaps the lower-right edge of the
            // circle.
            Box(modifier = Modifier
                .padding(start = 16.dp)
                .size(140.dp)) {
                Card(
                    shape = CircleShape,
                    modifier = Modifier
                        .matchParentSize()
                ) {
                    // The placeholder person drawable is given as the loading content and fills
                    // the same circle.
                    AsyncLoadImage(
                        viewState.profileImageUrl,
                        modifier = Modifier.fillMaxSize(),
                        loading = {
                            Image(
                                painter = painterResource(id = R.drawable.loading_person_icon),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    )
                }
                // The button is disabled while viewState.isUpdatingImage is true, so the sheet
                // cannot be opened again until that flag clears.
                IconButton(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.BottomEnd)
                        .background(color = FetchColors.background, shape = CircleShape)
                        .padding(4.dp),
                    enabled = !viewState.isUpdatingImage,
                    onClick = {
                        scope.launch {
                            // show() is a suspend call, so it has to run inside the
                            // caller-supplied scope rather than directly in the click handler.
                            imageUpdatePickerState.show()
                        }
                    }) {
                    // The spinner takes the place of the camera icon in the same 48 dp slot while
                    // the button is disabled.
                    if (viewState.isUpdatingImage) {
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                    } else {
                        Icon(
                            Icons.Rounded.AddAPhoto,
                            contentDescription = stringResource(id = R.string.accessibilityDesc_editProfile_updateImage),
                            tint = FetchColors.primary,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The arguments are positional in the order first name, last name, phone, email for
            // the values, the setters and the validity flags alike. Each group shares one type, so
            // a reordering would still compile but would mix the fields up.
            ProfileEditInputsView(
                firstName,
                lastName,
                phone,
                email,
                { firstState.value = it },
                { lastState.value = it },
                { phoneState.value = it },
                { emailState.value = it },
                viewState.isFirstNameValid,
                viewState.isLastNameValid,
                viewState.isPhoneValid,
                viewState.isEmailValid
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Only isUpdating disables this button, and the validity flags are not checked here.
            // On click it packs the four current field values into ProfileUpdateData exactly as
            // typed.
            PillButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.editProfile_action_update),
                enabled = !viewState.isUpdating,
                onClick = {
                    onUpdateProfile(
                        ProfileUpdateData(
                            firstName,
                            lastName,
                            phone,
                            email
                        )
                    )
                }
            )
        }
    }
}
