package com.elrilor.resident.profile.ui

import androidx.compose.runtime.MutableState

/**
 * LOCAL MODULE CHANGE HANDLER
 *
 * Change handler for the phone number text field
 *
 * @param phone mutable state for the phone number [String]
 */
internal class PhoneChangeHandler(
    private val phone: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the raw text as typed. No formatting or validation happens here.
     */
    override fun invoke(it: String) {
        phone.value = it
    }
}
