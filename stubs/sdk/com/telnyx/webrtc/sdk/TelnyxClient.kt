// Stand-in for the Telnyx WebRTC Android SDK (com.telnyx.webrtc.sdk.TelnyxClient), which no
// served registry provides. Only the members the app calls. No network and no audio: the client
// answers each call with the socket responses a real server would send (connect -> ESTABLISHED,
// credentialLogin -> LOGIN, call.newInvite -> INVITE (answered); a local call.endCall sends no BYE back).
package com.telnyx.webrtc.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.verto.receive.LoginResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import java.util.UUID

class TelnyxClient(val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val socketResponseLiveData = MutableLiveData<SocketResponse<ReceivedMessageBody>>()

    /** Every socket event, in order: status changes and the messages the server sends. */
    val socketResponse: LiveData<SocketResponse<ReceivedMessageBody>> get() = socketResponseLiveData

    private var connected = false
    private var sessionId: String? = null

    /** The call object, available once logged in; null before login and after disconnect. */
    var call: Call? = null
        private set

    internal fun emit(response: SocketResponse<ReceivedMessageBody>) {
        // Posted one by one on the main thread, so no response is coalesced with the next.
        mainHandler.post { socketResponseLiveData.value = response }
    }

    internal fun emitMessage(method: SocketMethod, result: com.telnyx.webrtc.sdk.verto.receive.ReceivedResult) =
        emit(SocketResponse.messageReceived(ReceivedMessageBody(method.methodName, result)))

    fun connect() {
        if (connected) return
        emit(SocketResponse.loading())
        connected = true
        emit(SocketResponse.established())
    }

    fun disconnect() {
        connected = false
        sessionId = null
        call = null
    }

    fun credentialLogin(config: CredentialConfig) {
        if (!connected) {
            emit(SocketResponse.error("Socket not connected"))
            return
        }
        // Only blank values are refused; the Telnyx server checks the user and password and
        // answers wrong ones with an error.
        if (config.sipUser.isBlank() || config.sipPassword.isBlank()) {
            emit(SocketResponse.error("Missing SIP credentials"))
            return
        }
        val sessid = UUID.randomUUID().toString()
        sessionId = sessid
        call = Call(this, sessid)
        emitMessage(SocketMethod.LOGIN, LoginResponse(sessid))
    }
}
