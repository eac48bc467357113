/*
 * Writes the new value into the shared termsAccepted state before notifying onTermsAccepted, so
 * the state already matches when the callback runs.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState

private class TermsAcceptedChangeLambda(
    private val onTermsAccepted: (Boolean) -> Unit,
    private val termsAccepted: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        termsAccepted.value = value
        onTermsAccepted(value)
    }
}
