/*
 * UI state for a support call: label and elapsed-time text as StringResource, the call state, and
 * mute and speaker flags.
 */
package com.elrilor.resident.support.ui

import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.support.domain.SupportCallState

data class SupportCallViewState(
    val callButtonText: StringResource,
    val callState: SupportCallState,
    val elapsedTime: StringResource,
    val mute: Boolean,
    val speaker: Boolean,
)
