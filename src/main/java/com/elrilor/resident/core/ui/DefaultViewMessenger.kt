package com.elrilor.resident.core.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Standard implementation of [ViewMessenger].
 * Messages sent while no collector is attached are dropped.
 */
class DefaultViewMessenger : ViewMessenger {
    /**
     * There is no replay or buffer: emit suspends until every current collector has taken the
     * message.
     */
    private val _messages = MutableSharedFlow<StringResourceViewMessage>()
    override val messages = _messages.asSharedFlow()

    override suspend fun send(message: StringResourceViewMessage) {
        _messages.emit(message)
    }
}
