// Stand-in for the Telnyx WebRTC SDK's SocketMethod: Verto method names of server messages.
package com.telnyx.webrtc.sdk.model

enum class SocketMethod(val methodName: String) {
    ANSWER("telnyx_rtc.answer"),
    INVITE("telnyx_rtc.invite"),
    BYE("telnyx_rtc.bye"),
    LOGIN("login"),
}
