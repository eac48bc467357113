// Stand-in for the Telnyx WebRTC SDK's received Verto messages (ReceivedMessageBody, the
// ReceivedResult kinds the app reads) and SocketResponse.
package com.telnyx.webrtc.sdk.verto.receive

import com.telnyx.webrtc.sdk.model.SocketStatus
import java.util.UUID

data class ReceivedMessageBody(val method: String, val result: ReceivedResult?)

sealed class ReceivedResult

data class LoginResponse(val sessid: String) : ReceivedResult()

/**
 * Call id and session only; Telnyx's also carries the SDP and caller name and number.
 */
data class InviteResponse(val callId: UUID, val sessid: String) : ReceivedResult()

data class SocketResponse<out T>(val status: SocketStatus, val data: T?, val errorMessage: String?) {
    companion object {
        fun <T> established(): SocketResponse<T> = SocketResponse(SocketStatus.ESTABLISHED, null, null)
        fun <T> messageReceived(data: T): SocketResponse<T> = SocketResponse(SocketStatus.MESSAGERECEIVED, data, null)
        fun <T> loading(): SocketResponse<T> = SocketResponse(SocketStatus.LOADING, null, null)
        fun <T> error(msg: String): SocketResponse<T> = SocketResponse(SocketStatus.ERROR, null, msg)
    }
}
