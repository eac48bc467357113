/*
 * Draws a support call screen and a collapsed pill that stands in for a call in progress while the
 * user is elsewhere in the app. SupportCallView places the call on entry, passes button taps to
 * the view model, and sets the view model's collapsed flag when the user leaves without ending the
 * call. SupportCallCollapsedView reads that flag to show the pill; tapping the pill clears the
 * flag and navigates back to the call route. The two views share state only through the view
 * model: its collapsed and state flows, callPending and elapsedTimerJob. SupportCallContent and
 * DialPad hold no state and report taps through callbacks.
 */
package com.elrilor.resident.support.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.app.ui.RootNavigation
import com.elrilor.resident.core.ui.Gray200
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.Red600
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableTextSafe
import com.elrilor.resident.core.ui.launchNavigation
import com.elrilor.resident.core.ui.launchPopBackStack
import com.elrilor.resident.support.domain.SupportCallState
import kotlinx.coroutines.launch

/**
 * Draws nothing while collapsed is false, and collects the state flow only inside that branch, so
 * elapsed-time updates recompose this view only while the pill is visible.
 */
@Composable
fun SupportCallCollapsedView(
    viewModel: SupportCallViewModel,
    modifier: Modifier = Modifier,
) {
    val collapsed = viewModel.collapsed.collectAsState()
    if (collapsed.value) {
        val state = viewModel.state.collectAsState()
        // The tap clears collapsed before navigating, so the pill disappears. SupportCallView's
        // LaunchedEffect then finds an active call and does not connect again.
        SupportCallCollapsedContent(
            onClick = {
                viewModel._collapsed.value = false
                viewModel.launchNavigation(RootNavigation.SupportCall.route)
            },
            state = state.value,
            modifier = modifier,
        )
    }
}

@Composable
fun SupportCallCollapsedContent(
    onClick: () -> Unit,
    state: SupportCallViewState,
    modifier: Modifier = Modifier
) {
    PillButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        // The elapsed time is passed as the only format argument of support_calling_formatted,
        // wrapped in a one-element list, and composableTextSafe resolves it to text.
        Text(
            modifier = Modifier
                .align(CenterVertically)
                .padding(12.dp),
            text = composableTextSafe(StringResource.Formatted(R.string.support_calling_formatted, arrayOf(state.elapsedTime).toList())),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SupportCallView(viewModel: SupportCallViewModel) {
    // Opening the screen places the call, unless one is already under way (back from the pill).
    LaunchedEffect(Unit) {
        // Reads the flow's current value once, because the effect is keyed on Unit and runs only
        // on entry. Any state outside the four active ones, such as ENDED, starts a new connect.
        val callState = viewModel.state.value.callState
        if (callState != SupportCallState.CONNECTING && callState != SupportCallState.CONNECTED &&
            callState != SupportCallState.STARTED && callState != SupportCallState.ANSWERED
        ) {
            // Runs inside the composition's coroutine, so it is tied to this screen's lifetime.
            viewModel.connect()
        }
    }
    // Leaving the screen (not by End call) while the call goes on puts the pill in its place.
    val endClicked = remember { booleanArrayOf(false) }
    DisposableEffect(Unit) {
        onDispose {
            // CONNECTING and CONNECTED are not in this check, so leaving while the call is still
            // connecting shows no pill.
            val callState = viewModel.state.value.callState
            if (!endClicked[0] && (callState == SupportCallState.STARTED || callState == SupportCallState.ANSWERED)) viewModel._collapsed.value = true
        }
    }
    // End call runs in this order: set the flag, clear callPending, request the end unless the
    // call is already ENDED, cancel the elapsed timer, clear collapsed, then pop back. Popping
    // disposes this screen, and the flag set first stops onDispose from collapsing the call into
    // the pill.
    SupportCallContent(
        state = viewModel.state.collectAsState().value,
        onClickEndCall = {
            endClicked[0] = true
            viewModel.callPending = false
            if (viewModel.state.value.callState != SupportCallState.ENDED) {
                // Launched in viewModelScope rather than the composition, so the end request keeps
                // running after the screen is popped.
                viewModel.viewModelScope.launch {
                    viewModel.onEndCallButtonClick()
                }
            }
            viewModel.elapsedTimerJob?.cancel()
            viewModel._collapsed.value = false
            viewModel.launchPopBackStack()
        },
        onClickMute = {
            viewModel.viewModelScope.launch {
                // The mute button's highlight follows state.mute from the view model, not the tap
                // itself, so it changes only when the state flow emits.
                viewModel.onMuteButtonClick()
            }
        },
        onClickSpeaker = {
            viewModel.viewModelScope.launch {
                // Like mute, the speaker highlight comes from state.speaker once the view model
                // updates it.
                viewModel.onSpeakerButtonClick()
            }
        },
        onClickDialPad = {
            viewModel.supportCallToneUseCase(it)
        },
    )
}

@Composable
fun SupportCallContent(
    state: SupportCallViewState,
    onClickEndCall: () -> Unit,
    onClickMute: () -> Unit,
    onClickSpeaker: () -> Unit,
    onClickDialPad: (String) -> Unit,
) {
    // The whole layout is driven by the state parameter and the callbacks, which allows it to be
    // previewed or reused without a view model.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.support_calling),
            style = MaterialTheme.typography.h5.copy(
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(vertical = 8.dp)
        )
        // Shows the same elapsedTime value that the collapsed pill formats.
        Text(
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(bottom = 12.dp),
            text = composableTextSafe(state.elapsedTime),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(.5f)
                .padding(vertical = 16.dp)
                .align(CenterHorizontally),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Uses the primary color when state.speaker is true, otherwise Gray200.
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (state.speaker) MaterialTheme.colors.primary else Gray200
                ),
                onClick = onClickSpeaker,
                content = {
                    Icon(
                        imageVector = Icons.Filled.VolumeUp,
                        contentDescription = "",
                    )
                },
            )
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (state.mute) MaterialTheme.colors.primary else Gray200
                ),
                onClick = onClickMute,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Mic,
                        contentDescription = "",
                    )
                },
            )
        }
        // Each key sends its own label (0 to 9, * or #) to onClickDialPad. SupportCallView passes
        // that label straight to supportCallToneUseCase.
        DialPad(onClickDialPad)
        // The label comes from state.callButtonText, but a tap runs onClickEndCall whatever the
        // call state is.
        PillButton(
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(top = 8.dp, bottom = 16.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = composableTextSafe(state.callButtonText),
            backgroundColor = Red600,
            radiusPercent = 25,
            onClick = { onClickEndCall() }
        )
    }
}

@Composable
fun DialPad(onClickDialPad: (String) -> Unit) {
    // Four rows of three keys in telephone keypad order, with 12dp between rows and between keys.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DialPadButton(onClickDialPad, "1")
            DialPadButton(onClickDialPad, "2")
            DialPadButton(onClickDialPad, "3")
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DialPadButton(onClickDialPad, "4")
            DialPadButton(onClickDialPad, "5")
            DialPadButton(onClickDialPad, "6")
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DialPadButton(onClickDialPad, "7")
            DialPadButton(onClickDialPad, "8")
            DialPadButton(onClickDialPad, "9")
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DialPadButton(onClickDialPad, "*")
            DialPadButton(onClickDialPad, "0")
            DialPadButton(onClickDialPad, "#")
        }
    }
}

@Composable
fun DialPadButton(
    onClickDialPad: (String) -> Unit,
    text: String,
) {
    // The label is fixed to a 42dp square with padding inside it, so every key has the same size
    // whatever its text.
    Button(
        onClick = { onClickDialPad(text) },
        colors = ButtonDefaults.buttonColors(Gray200),
        content = {
            Text(
                modifier = Modifier
                    .size(42.dp)
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .align(CenterVertically),
                text = text,
                textAlign = TextAlign.Center,
            )
        }
    )
}
