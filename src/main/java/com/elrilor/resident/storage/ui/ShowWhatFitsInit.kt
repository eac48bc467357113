/*
 * Supplies the initial show-what-fits flag, false, as a reusable rememberSaveable init function.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowWhatFitsInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
