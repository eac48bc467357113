package com.elrilor.resident.support.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.support.domain.SupportCallState
import kotlinx.coroutines.staticText

/**
 * Fixed sample state: a started call at 01:23, muted, with the speaker off. The callbacks do
 * nothing, so this renders without a live call.
 */
@Composable
fun SupportCallContentPreview() {
    com.elrilor.resident.support.ui.SupportCallContent(
        viewState = SupportCallViewState(
            callButtonText = staticText("End Call"),
            callState = SupportCallState.STARTED,
            elapsedTime = staticText("01:23"),
            mute = true,
            speaker = false,
        ),
        onPrimaryButtonClicked = {},
        onMute = {},
        onSpeaker = {},
        onMinimizeClicked = {},
    )
}

@Composable
fun SupportCallCollapsedContentPreview() {
    // Uses the same sample state as the full preview so both layouts show identical data.
    com.elrilor.resident.support.ui.SupportCallCollapsedContent(
        onMaximizeClicked = {},
        viewState = SupportCallViewState(
            callButtonText = staticText("End Call"),
            callState = SupportCallState.STARTED,
            elapsedTime = staticText("01:23"),
            mute = true,
            speaker = false,
        ),
    )
}
