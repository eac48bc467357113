package com.elrilor.resident.profile.ui

import androidx.compose.runtime.MutableState
import com.elrilor.resident.profile.domain.ProfileUpdateData

/**
 * LOCAL MODULE ACTION FUNCTION
 *
 * Action function for submitting the [ProfileUpdateData]
 *
 * @param onUpdateProfile callback function to submit the profile update and the new [ProfileUpdateData]
 * @param firstName mutable state for the first name [String]
 * @param lastName mutable state for the last name [String]
 * @param phone mutable state for the phone number [String]
 * @param email mutable state for the email [String]
 */
internal class SubmitProfileUpdateAction(
    private val onUpdateProfile: (ProfileUpdateData)->Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val phone: MutableState<String>,
    private val email: MutableState<String>
) : ()->Unit {

    /**
     * Each state is read when the action runs, so the data reflects the latest edits. Values are
     * passed as they are, possibly empty or untrimmed, and any validation is left to
     * onUpdateProfile.
     */
    override fun invoke() {
        onUpdateProfile.invoke(
            ProfileUpdateData(
                firstName = firstName.value,
                lastName = lastName.value,
                phoneNumber = phone.value,
                emailAddress = email.value
            )
        )
    }
}
