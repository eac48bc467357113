/*
 * Returns a separate observable Compose string state on every call, starting as an empty string.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DropdownSelectedItemInit : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
