// Stand-in for the Telnyx WebRTC SDK's SocketStatus: the states of a socket response.
package com.telnyx.webrtc.sdk.model

enum class SocketStatus { ESTABLISHED, MESSAGERECEIVED, ERROR, LOADING }
