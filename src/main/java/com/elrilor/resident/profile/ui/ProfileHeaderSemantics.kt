package com.elrilor.resident.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A no-op semantics block: invoking it leaves the receiver unchanged.
 */
internal object ProfileHeaderSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // No semantics properties are set for the header.
    }
}
