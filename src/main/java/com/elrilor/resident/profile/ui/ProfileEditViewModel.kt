/*
 * Drives a profile edit screen by combining the current user's data with two progress flags into
 * an internal state, copying that state into viewModelState, and exposing a mapped view state.
 * Field edits go through onUpdateProfile, which overlays the new values on the last state, checks
 * validity, raises isUpdating and calls the data update use case in viewModelScope. Image changes
 * go through onUpdateProfileImage with isUpdatingImage in the same way. Both paths clear their
 * flag and pass the Result to onUpdateComplete, which either logs and shows an error message or
 * pops the back stack through the delegated messenger and navigation stream.
 */
package com.elrilor.resident.profile.ui

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.app.data.FetchFileProvider
import com.elrilor.resident.auth.data.UserProfileData
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UpdateUserProfileDataUseCase
import com.elrilor.resident.core.domain.UpdateUserProfileImageUseCase
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.domain.isEmailValid
import com.elrilor.resident.core.domain.isNameValid
import com.elrilor.resident.core.domain.isPhoneValid
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import com.elrilor.resident.profile.domain.ProfileUpdateData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileEditViewModel constructor(
    userDataUseCase: UserDataUseCase,
    private val updateUserProfileImageUseCase: UpdateUserProfileImageUseCase,
    private val updateUserProfileDataUseCase: UpdateUserProfileDataUseCase,
    private val fileProvider: FetchFileProvider,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger
) :
    ViewModel(),
    ViewMessenger by viewMessenger,
    NavigationStream by navigationStream
{
    interface Factory {
        fun create(): ProfileEditViewModel
    }
    // Both flags are inputs to the combine below, so each change re-emits the view state and the
    // screen shows or hides its progress.
    val isUpdating = MutableStateFlow(false)
    val isUpdatingImage = MutableStateFlow(false)

    // Content URI of a temporary file that receives a newly taken profile image.
    val tempImageUri by lazy {
        // Because the delegate is lazy, each view model instance creates one cache file and one
        // URI, and reuses them for every capture.
        val tempFile = File.createTempFile("tmp_profile_image", ".png", fileProvider.context.cacheDir)
        tempFile.createNewFile()
        tempFile.deleteOnExit()

        // FileProvider.getUriForFile throws IllegalArgumentException when the file is not under a
        // path configured for this authority.
        FileProvider.getUriForFile(
            fileProvider.context.applicationContext,
            "com.elrilor.resident.provider",
            tempFile
        )
    }

    // Stays null until the combined flow first emits. Only onEach writes it, so it is filled only
    // while viewState has a collector.
    val viewModelState = MutableStateFlow<ProfileEditViewModelState?>(null)
    // combine waits until every source has emitted, and filterNotNull holds it back until user
    // data is non-null. After that, a change to the user data or to either flag yields a new
    // state.
    val viewState = combine(
        userDataUseCase(Unit)
            .filterNotNull(),
        isUpdating,
        isUpdatingImage
    ) { userData, isUpdating, isUpdatingImage ->
        ProfileEditViewModelState(
            userData.userId,
            userData.firstName,
            userData.lastName,
            userData.profileImageUrl,
            userData.phone,
            userData.email,
            isUpdating,
            isUpdatingImage,
        )
    }.onEach { viewModelState.value = it }.map {
        it.toViewState()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), viewModelState.value?.toViewState())

    // Suspends until the use case returns and hands its Result back unchanged. onUpdateProfile
    // passes that Result on to onUpdateComplete.
    suspend fun updateProfile(
        emailAddress: String,
        phoneNumber: String,
        firstName: String,
        lastName: String,
        userId: Long
    ) = updateUserProfileDataUseCase(
            UserProfileData(
                email = emailAddress,
                phone = phoneNumber,
                firstName = firstName,
                lastName = lastName,
                userId = userId,
            )
        )

    /**
     * Sends the edited fields for the current user when they pass [ProfileEditViewModelState.isValid];
     * the screen closes once the update is saved.
     */
    fun onUpdateProfile(data: ProfileUpdateData) {
        // With no state there is no userId, so nothing is sent.
        val edited = viewModelState.value?.copy(
            firstName = data.firstName, lastName = data.lastName,
            phoneNumber = data.phoneNumber, emailAddress = data.emailAddress,
        ) ?: return
        // An edit with a valid email but an invalid phone returns here silently, and isUpdating
        // stays false.
        if (!edited.isValid) return
        val userId = edited.userId
        // Set before launch so the progress state shows at once.
        isUpdating.value = true
        viewModelScope.launch {
            updateProfile(data.emailAddress, data.phoneNumber, data.firstName, data.lastName, userId).also {
                // Reset whether the update succeeded or failed.
                isUpdating.value = false
                onUpdateComplete(it)
            }
        }
    }

    // Unlike field edits, the image URI is sent without any validation.
    fun onUpdateProfileImage(imageUri: Uri) {
        isUpdatingImage.value = true
        viewModelScope.launch {
            updateUserProfileImageUseCase(
                imageUri
            ).also {
                isUpdatingImage.value = false
                onUpdateComplete(it)
            }
        }
    }

    private fun onUpdateComplete(result: Result<*>) {
        viewModelScope.launch {
            // Outside update: its block reruns when the state changes while it suspends here.
            if (result is com.elrilor.resident.core.domain.Result.Error) {
                Timber.e(result.cause, "profile update failed")
                sendMessage(stringResMessage(R.string.editProfile_updateError))
            } else {
                // A success closes the screen after a data update and after an image update alike.
                popBackStack()
            }
            viewModelState.update {
                it?.copy(isUpdating = false, isUpdatingImage = false)
            }
        }
    }

    data class ProfileEditViewModelState(
        val userId: Long,
        val firstName: String,
        val lastName: String,
        val profileImageUrl: String?,
        val phoneNumber: String,
        val emailAddress: String,
        val isUpdating: Boolean,
        val isUpdatingImage: Boolean
    ) {
        /**
         * Computed once per instance. Because copy builds a new instance, the edited copy in
         * onUpdateProfile gets its own check.
         */
        val isValid = isNameValid(firstName) &&
                isNameValid(lastName) &&
                isPhoneValid(phoneNumber) &&
                isEmailValid(emailAddress)

        fun toViewState(): ProfileEditViewState {
            // The arguments are positional: email comes before phone here, so this order must
            // match the ProfileEditViewState constructor.
            return ProfileEditViewState(
                firstName,
                lastName,
                profileImageUrl,
                emailAddress,
                phoneNumber,
                isNameValid(firstName),
                isNameValid(lastName),
                isEmailValid(emailAddress),
                isPhoneValid(phoneNumber),
                isUpdating,
                isUpdatingImage
            )
        }
    }
}
