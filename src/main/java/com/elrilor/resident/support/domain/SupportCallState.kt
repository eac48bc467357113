/*
 * Call states emitted to collectors of the support call flows.
 */
package com.elrilor.resident.support.domain

enum class SupportCallState {
    INITIAL,
    CONNECTING,
    CONNECTED,
    STARTED,
    ANSWERED,
    ENDED,
    ENDED_REMOTELY,
    ERROR,
}
