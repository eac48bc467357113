/*
 * Enumerates the error kinds passed to EventInterface.onError.
 */
package com.raldatro.androidchatsdk.models

enum class SidekickError {
    PushTokenRegistrationError,
    PushTokenDeleteError,
    JavascriptError,
    NoNetworkConnectivityError,
}
