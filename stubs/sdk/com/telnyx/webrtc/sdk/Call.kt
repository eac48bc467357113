// Stand-in for the Telnyx WebRTC SDK's Call (com.telnyx.webrtc.sdk.Call): called members only.
// No media: an invite is answered at once, endCall hangs up, mute and speaker are toggled flags.
package com.telnyx.webrtc.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import java.util.UUID

class Call internal constructor(
    private val client: TelnyxClient,
    private val sessionId: String,
) {
    /** Id of the current (or last) call; a new one per invite. */
    var callId: UUID = UUID.randomUUID()
        private set

    private var active = false
    private val muteLiveData = MutableLiveData(false)
    private val loudSpeakerLiveData = MutableLiveData(false)

    val isMuteStatus: LiveData<Boolean> get() = muteLiveData
    val isOnLoudSpeakerStatus: LiveData<Boolean> get() = loudSpeakerLiveData

    /** Dials destinationNumber; the stand-in's far end answers straight away. */
    fun newInvite(
        callerName: String,
        callerNumber: String,
        destinationNumber: String,
        clientState: String,
        customHeaders: Map<String, String>? = null,
    ) {
        // Every argument is ignored; Telnyx's Call sends them all in the invite.
        callId = UUID.randomUUID()
        active = true
        client.emitMessage(SocketMethod.INVITE, InviteResponse(callId, sessionId))
    }

    fun endCall(callId: UUID) {
        if (!active || callId != this.callId) return
        active = false
        muteLiveData.postValue(false)
        loudSpeakerLiveData.postValue(false)
        // No BYE on the socket: the SDK reports one only when the far end hangs up.
    }

    /** Sends a DTMF tone on the active call; ignored without one. */
    fun dtmf(callId: UUID, tone: String) {
        if (!active || callId != this.callId) return
        // The tone is only recorded here; Telnyx's Call sends it to the far end.
        lastTones += tone
    }

    /** Tones sent on this call, in order. */
    var lastTones: String = ""
        private set

    fun onMuteUnmutePressed() {
        muteLiveData.postValue(!(muteLiveData.value ?: false))
    }

    fun onLoudSpeakerPressed() {
        loudSpeakerLiveData.postValue(!(loudSpeakerLiveData.value ?: false))
    }
}
