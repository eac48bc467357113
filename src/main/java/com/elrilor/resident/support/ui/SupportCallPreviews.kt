/*
 * Sample composables that render the expanded and collapsed support call UI from a fixed
 * SupportCallViewState with no-op click handlers.
 */
package com.elrilor.resident.support.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.support.domain.SupportCallState
import com.elrilor.resident.core.ui.StringResource.StaticText

/**
 * Uses a started call that is muted, with the speaker off and static texts; all four callbacks are
 * empty, so taps do nothing.
 */
@Composable
fun SupportCallContentPreview() {
    com.elrilor.resident.support.ui.SupportCallContent(
        state = SupportCallViewState(
            callButtonText = StaticText("End Call"),
            callState = SupportCallState.STARTED,
            elapsedTime = StaticText("01:23"),
            mute = true,
            speaker = false,
        ),
        onClickEndCall = {},
        onClickMute = {},
        onClickSpeaker = {},
        onClickDialPad = {},
    )
}

/**
 * Collapsed variant with the same sample state, taking one onClick instead of per-control
 * callbacks.
 */
@Composable
fun SupportCallCollapsedContentPreview() {
    com.elrilor.resident.support.ui.SupportCallCollapsedContent(
        onClick = {},
        state = SupportCallViewState(
            callButtonText = StaticText("End Call"),
            callState = SupportCallState.STARTED,
            elapsedTime = StaticText("01:23"),
            mute = true,
            speaker = false,
        ),
    )
}
