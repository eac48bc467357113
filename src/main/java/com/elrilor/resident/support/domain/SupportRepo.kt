/*
 * Holds the Telnyx client and the connection state shared by the support use cases, and places the
 * outgoing invite to the support number.
 */
package com.elrilor.resident.support.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.UserData
import com.telnyx.webrtc.sdk.TelnyxClient

import java.util.UUID

import timber.log.Timber

class SupportRepo(
    val client: TelnyxClient,
    val prefManager: PrefManager
) {
    /**
     * These are plain vars, written by the connect flow and read by the call use cases.
     */
    var sessionId: String? = null
    var activeCallId: UUID? = null
    var telnyxConnected: Boolean = false

    /**
     * Sends an invite only when logged in with no active call; otherwise it just logs a warning.
     * If the client has no current call object, nothing is sent.
     */
    fun callSupport(userData: UserData) {
        when {
            sessionId == null -> Timber.w("Attempted to start a support call without logging into Telnyx")
            activeCallId != null -> Timber.w("User attempted to call support during an active call")
            else -> client.call?.newInvite(
                callerName = userData.fullName,
                callerNumber = userData.phone,
                destinationNumber = "+15555550123",
                clientState = ""
            )
        }
    }
}
