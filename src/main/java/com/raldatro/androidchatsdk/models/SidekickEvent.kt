/*
 * Lists the events passed to EventInterface.onEvent; @Keep stops code shrinking from removing or
 * renaming these constants.
 */
package com.raldatro.androidchatsdk.models

import androidx.annotation.Keep

@Keep
enum class SidekickEvent {
    SDKInitialized,
    ChatClientOpened,
    ChatClientLoaded,
    ChatClientOpenedFromPushNotification,
    ChatClientClosed,
    ChatClientDestroyed,
    PushTokenRegistered,
    PushTokenUnregistered,
}
