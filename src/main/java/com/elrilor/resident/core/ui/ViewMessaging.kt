/*
 * Collects messages and hands each new one, with its texts resolved, to a suspending handler.
 */
package com.elrilor.resident.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.flow.Flow

@Composable
fun MessageHandler(
    messages: Flow<StringResourceViewMessage>,
    handler: suspend (message: ViewMessage) -> Unit,
){
    // Null until the flow first emits, so nothing happens before the first message.
    val collectedMessage = messages.collectAsState(null).value
    if (collectedMessage == null) return

    val message = collectedMessage.message.composableTextSafe()
    val action = collectedMessage.actionLabel.composableText()
    val onAction = collectedMessage.action
    val onDismiss = collectedMessage.onDismiss

    // Keyed on id, so the handler runs once per distinct id, and a new id cancels a handler that
    // is still running.
    LaunchedEffect(collectedMessage.id){
        handler(ViewMessage(message, action, onAction, onDismiss))
    }
}
