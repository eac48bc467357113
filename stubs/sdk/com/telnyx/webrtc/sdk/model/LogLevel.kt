// Stand-in for the Telnyx WebRTC SDK's LogLevel.
package com.telnyx.webrtc.sdk.model

enum class LogLevel { NONE, ERROR, WARNING, DEBUG, INFO, ALL }
