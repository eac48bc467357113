package com.elrilor.resident.profile.ui

import androidx.compose.runtime.MutableState

/**
 * LOCAL MODULE CHANGE HANDLER
 *
 * Change handler for the first name text field
 *
 * @param firstName mutable state for the first name [String]
 */
internal class FirstNameChangeHandler(
    private val firstName: MutableState<String>
) : (String) -> Unit {
    /**
     * Replaces the whole value with the field's latest text. Nothing is trimmed or validated.
     */
    override fun invoke(it: String) {
        firstName.value = it
    }
}
