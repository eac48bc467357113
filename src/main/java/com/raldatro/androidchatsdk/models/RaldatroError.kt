/*
 * Groups the SDK's exception types; UserAlreadyDefined carries a fixed message, while the others
 * take caller text.
 */
package com.raldatro.androidchatsdk.models

object RaldatroError {
    class InternalError(message: String) : Exception(message)

    class NotInitialized(message: String) : Exception(message)

    class UserAlreadyDefined : Exception("User already defined!")
}
