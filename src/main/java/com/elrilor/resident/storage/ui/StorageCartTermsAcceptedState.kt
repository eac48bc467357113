/*
 * Returns a new terms-accepted state starting at false on every call, so each caller owns its own
 * instance.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StorageCartTermsAcceptedState : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(value = false)
    }
}
