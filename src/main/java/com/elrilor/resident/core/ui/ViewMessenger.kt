/*
 * Contract for sending messages and exposing them as a flow.
 */
package com.elrilor.resident.core.ui

import kotlinx.coroutines.flow.Flow

interface ViewMessenger {
    suspend fun send(message: StringResourceViewMessage)
    val messages: Flow<StringResourceViewMessage>
}
