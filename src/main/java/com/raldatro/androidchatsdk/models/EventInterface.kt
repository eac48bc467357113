/*
 * Callback interface receiving message text, SidekickError values and SidekickEvent notifications.
 */
package com.raldatro.androidchatsdk.models

interface EventInterface {
    fun onMessageReceived(message: String)

    fun onError(error: SidekickError)

    fun onEvent(event: SidekickEvent)
}
