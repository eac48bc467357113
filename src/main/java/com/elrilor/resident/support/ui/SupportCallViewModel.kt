/*
 * Runs a support call screen. connect() feeds connection states into callState. Inside state, each
 * new callState value triggers side effects: CONNECTED starts the call, a one-second timer and a
 * mute/speaker status collector, while end states stop the timer. combine then merges callState,
 * muted, speaker and elapsedTime into one SupportCallViewState. Because state uses
 * WhileSubscribed, those onEach side effects run only while something collects state. The buttons
 * launch use cases without waiting for them, and onCleared ends the call unless the view state
 * already shows ENDED.
 */
package com.elrilor.resident.support.ui

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.support.domain.CallMuteUseCase
import com.elrilor.resident.support.domain.CallSpeakerUseCase
import com.elrilor.resident.support.domain.SupportCallConnectUseCase
import com.elrilor.resident.support.domain.SupportCallGetMuteAndSpeakerStatusUseCase
import com.elrilor.resident.support.domain.SupportCallState
import com.elrilor.resident.support.domain.SupportCallToneUseCase
import com.elrilor.resident.support.domain.SupportCallUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class SupportCallViewModel(
    private val supportCallConnectUseCase: SupportCallConnectUseCase,
    private val supportCallUseCase: SupportCallUseCase,
    private val supportCallGetMuteAndSpeakerStatusUseCase: SupportCallGetMuteAndSpeakerStatusUseCase,
    private val callMuteUseCase: CallMuteUseCase,
    private val callSpeakerUseCase: CallSpeakerUseCase,
    val supportCallToneUseCase: SupportCallToneUseCase,
    navigationStream: NavigationStream
) : ViewModel(), NavigationStream by navigationStream {
    /**
     * Lets a caller create the view model through create() instead of calling the constructor
     * directly.
     */
    interface Factory {
        fun create(): SupportCallViewModel
    }

    /**
     * Whole seconds since the call started, counted by elapsedTimerJob.
     */
    private val elapsedTime = MutableStateFlow(0L)
    private val muted = MutableStateFlow(false)
    private val speaker = MutableStateFlow(false)
    val _collapsed = MutableStateFlow(false)
    private val callState = MutableStateFlow(SupportCallState.INITIAL)
    val collapsed = _collapsed.asStateFlow()

    val state: StateFlow<SupportCallViewState> = combine(
        callState
            .onEach {
                // Collapsed can only stay true while the state is STARTED or ANSWERED, so any
                // other state resets it to false.
                _collapsed.value = _collapsed.value && (it == SupportCallState.STARTED || it == SupportCallState.ANSWERED)
                when (it) {
                    SupportCallState.CONNECTED -> {
                        // connect() sets callPending, so the start sequence runs once per
                        // connect() even if CONNECTED is emitted again.
                        if (callPending) {
                            callPending = false
                            // Cancels any earlier timer and status collector so a repeated
                            // connect() never leaves two of them running.
                            elapsedTimerJob?.cancel()
                            muteAndSpeakerJob?.cancel()
                            viewModelScope.launch {
                                // Starts the call in its own coroutine so onEach does not suspend
                                // while Start is running.
                                supportCallUseCase.invoke(SupportCallUseCase.Parameters.Start)
                            }
                            elapsedTime.value = 0L
                            // The first increment comes after one second, so the value equals full
                            // seconds elapsed: after 65 ticks, formatElapsedTime shows 01:05.
                            elapsedTimerJob = viewModelScope.launch {
                                delay(1000L)
                                while (true) {
                                    elapsedTime.value++
                                    delay(1000L)
                                }
                            }
                            // Moves the state past CONNECTED. onEach then runs again with STARTED,
                            // which falls into the empty branch and leaves the new jobs running.
                            callState.value = SupportCallState.STARTED
                            muteAndSpeakerJob = viewModelScope.launch {
                                // The status stream is the only writer of muted and speaker, which
                                // is how the mute and speaker buttons' effects reach the UI.
                                supportCallGetMuteAndSpeakerStatusUseCase.invoke(Unit).collect { status ->
                                    muted.value = status.muted
                                    speaker.value = status.onSpeaker
                                }
                            }
                        }
                    }
                    // ENDED freezes the timer but keeps the screen open; ENDED_REMOTELY and ERROR
                    // also leave it.
                    SupportCallState.ENDED -> {
                        elapsedTimerJob?.cancel()
                    }
                    SupportCallState.ENDED_REMOTELY, SupportCallState.ERROR -> {
                        elapsedTimerJob?.cancel()
                        // popBackStack comes from the delegated NavigationStream.
                        popBackStack()
                    }
                    else -> {
                    }
                }
            },
        muted,
        speaker,
        elapsedTime
    ) { state, muted, speaker, elapsedTime ->
        SupportCallViewState(
            callButtonText = StringResource.SingleString(if (state == SupportCallState.ENDED) R.string.support_callEnded else R.string.support_endCall),
            callState = state,
            elapsedTime = StringResource.StaticText(DateUtils.formatElapsedTime(elapsedTime)),
            mute = muted,
            speaker = speaker
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
            SupportCallViewState(
                callButtonText = StringResource.StaticText("End call"),
                callState = SupportCallState.INITIAL,
                elapsedTime = StringResource.StaticText(DateUtils.formatElapsedTime(0L)),
                mute = false,
                speaker = false
            )
        )

    var callPending = false
    private var callJob: Job? = null
    var elapsedTimerJob: Job? = null
    private var muteAndSpeakerJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        // Stops collecting connection states before the call is ended.
        callJob?.cancel()
        // Reads the last combined view state, not callState, to decide whether End is still
        // needed.
        if (state.value.callState != SupportCallState.ENDED) {
            // viewModelScope is being cancelled at this point. NonCancellable replaces the parent
            // Job so the End request still runs.
            viewModelScope.launch(NonCancellable) {
                supportCallUseCase(SupportCallUseCase.Parameters.End)
            }
        }
    }

    fun connect() {
        // Read by the CONNECTED branch to start the call once the connection reports it.
        callPending = true
        // Each emitted connection state goes straight into callState, where the onEach handler in
        // state reacts to it.
        callJob = viewModelScope.launch {
            supportCallConnectUseCase.invoke(Unit).collect { value ->
                callState.value = value
            }
        }
    }

    fun onEndCallButtonClick() {
        // A local hang-up gets no BYE back, so the call is marked ended here.
        callState.value = SupportCallState.ENDED
        viewModelScope.launch {
            supportCallUseCase.invoke(SupportCallUseCase.Parameters.End)
        }
    }

    fun onMuteButtonClick() {
        viewModelScope.launch {
            // Does not set muted itself. The new value arrives through the status collector
            // started on CONNECTED.
            callMuteUseCase.invoke(Unit)
        }
    }

    fun onSpeakerButtonClick() {
        viewModelScope.launch {
            // As with mute, the speaker flag is updated only by the status collector.
            callSpeakerUseCase.invoke(Unit)
        }
    }
}
