/*
 * Each call creates a new observable Compose string state holding an empty string.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DropdownQueryInit : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
