package com.elrilor.resident.profile.ui

import androidx.compose.runtime.MutableState

/**
 * LOCAL MODULE CHANGE HANDLER
 *
 * Change handler for the last name text field
 *
 * @param lastName mutable state for the last name [String]
 */
internal class LastNameChangeHandler(
    private val lastName: MutableState<String>
) : (String) -> Unit {
    /**
     * Replaces the whole value with the field's latest text. Nothing is trimmed or validated.
     */
    override fun invoke(it: String) {
        lastName.value = it
    }
}
