package com.elrilor.resident.profile.ui

import androidx.compose.runtime.MutableState

/**
 * LOCAL MODULE CHANGE HANDLER
 *
 * Change handler for the email text field
 *
 * @param email mutable state for the email [String]
 */
internal class EmailChangeHandler(
    private val email: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the raw text as typed. No format check happens here.
     */
    override fun invoke(it: String) {
        email.value = it
    }
}
