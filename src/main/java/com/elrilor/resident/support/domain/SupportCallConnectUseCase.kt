/*
 * Turns the Telnyx client's socket responses into a stream of SupportCallState values and drives a
 * two-step connect-then-login sequence. execute calls attemptConnectAndLogin, which opens the
 * socket. When the socket reports ESTABLISHED, the mapping calls it again, and because
 * telnyxConnected is now true it sends the credential login. The session id, active call id and
 * connection flag live on the shared SupportRepo: the mapping writes them as messages arrive, and
 * the call use cases read them.
 */
package com.elrilor.resident.support.domain

import androidx.lifecycle.asFlow

import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.core.domain.UserDataRepo
import com.telnyx.webrtc.sdk.CredentialConfig
import com.telnyx.webrtc.sdk.model.LogLevel
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import com.telnyx.webrtc.sdk.verto.receive.LoginResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class SupportCallConnectUseCase(
    private val supportRepo: SupportRepo,
    private val userDataRepo: UserDataRepo,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, SupportCallState>(dispatcher) {

    /**
     * This is a cold flow, so each collector runs this map on its own and the SupportRepo writes
     * below happen once per collector. The first distinctUntilChanged drops a response equal to
     * the one before it.
     */
    private val supportCallState = supportRepo.client.socketResponse
        .asFlow()
        .distinctUntilChanged()
        .map { response ->
            when (response.status) {
                SocketStatus.LOADING -> {
                    SupportCallState.CONNECTING
                }
                // The flag is set before the call so attemptConnectAndLogin skips the connect
                // branch and logs in, since sessionId is still null here.
                SocketStatus.ESTABLISHED -> {
                    supportRepo.telnyxConnected = true
                    attemptConnectAndLogin()
                    SupportCallState.CONNECTING
                }
                // Clears all session state so the next attemptConnectAndLogin starts again from
                // connect.
                SocketStatus.ERROR -> {
                    supportRepo.activeCallId = null
                    supportRepo.sessionId = null
                    supportRepo.telnyxConnected = false
                    supportRepo.client.disconnect()
                    SupportCallState.ERROR
                }
                SocketStatus.MESSAGERECEIVED -> {
                    // For example, a LOGIN message whose result is a LoginResponse stores its
                    // sessid and yields CONNECTED; any method not listed yields null, which
                    // filterNotNull drops.
                    when ((response.data as ReceivedMessageBody?)?.method) {
                        SocketMethod.LOGIN.methodName -> {
                            supportRepo.sessionId =
                                ((response.data as ReceivedMessageBody?)?.result as? LoginResponse)?.sessid
                            SupportCallState.CONNECTED
                        }
                        SocketMethod.INVITE.methodName -> {
                            supportRepo.activeCallId =
                                ((response.data as ReceivedMessageBody?)?.result as? InviteResponse)?.callId
                            SupportCallState.ANSWERED
                        }
                        SocketMethod.BYE.methodName -> {
                            SupportCallState.ENDED_REMOTELY
                        }
                        else -> {
                            null
                        }
                    }
                }
            }
        }
        .filterNotNull()
        .onStart {
            // A collector that starts after login has finished sees CONNECTED at once, and the
            // trailing distinctUntilChanged drops a CONNECTED that directly repeats it.
            if (supportRepo.sessionId != null) {
                this.emit(SupportCallState.CONNECTED)
            }
        }
        .distinctUntilChanged()

    /**
     * Advances the connection one step per call: it connects if the socket is not up, logs in if
     * the socket is up without a session, and otherwise does nothing. Without cached user data it
     * only logs a warning, and any thrown error is logged and swallowed, so callers get no failure
     * signal.
     */
    fun attemptConnectAndLogin() {
        val userData = userDataRepo.cachedUser
        if (userData == null) {
            Timber.w("Attempted to trigger a support call without user data")
        } else {
            try {
                when {
                    supportRepo.telnyxConnected.not() -> {
                        Timber.d("Connecting to telnyx")
                        if (!supportRepo.telnyxConnected) {
                            supportRepo.client.connect()
                        }
                    }
                    supportRepo.sessionId == null -> {
                        // Support line SIP credentials
                        val config = CredentialConfig(
                            "YOUR_SIP_USERNAME",
                            "YOUR_SIP_PASSWORD",
                            userData.fullName,
                            userData.phone,
                            null,
                            null,
                            null,
                            LogLevel.ALL
                        )
                        supportRepo.client.credentialLogin(config)
                    }
                    else -> false
                }
            } catch (e: Throwable) {
                Timber.e(e, "Encountered an issue during telnyx connect and login")
            }
        }
    }

    override fun execute(parameters: Unit): Flow<SupportCallState> {
        attemptConnectAndLogin()
        return supportCallState
    }
}
