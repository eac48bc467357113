/*
 * Each invocation creates a separate observable Boolean state whose initial value is false.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TermsAcceptedInit : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
