/*
 * Internal, so these event kinds are visible only inside the SDK module.
 */
package com.raldatro.androidchatsdk.internal.storage

/**
 * Kinds of events the chat web view sends to the SDK.
 */
internal enum class EventType {
    Unknown,
    Message,
    ServerConfiguration,
    AuthenticationSuccess,
    ClientDisconnected,
    AppInitialized,
}
