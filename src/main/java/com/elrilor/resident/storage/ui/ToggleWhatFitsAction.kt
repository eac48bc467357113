/*
 * Click handler that flips the shared show-what-fits flag on each call, recomposing anything that
 * reads it.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState

class ToggleWhatFitsAction(
    private val showWhatFits: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showWhatFits.value = !showWhatFits.value
    }
}
