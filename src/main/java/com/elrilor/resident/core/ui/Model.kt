/*
 * Wraps a string resource id as a view message, which a ViewModel can send from its own scope.
 */
package com.elrilor.resident.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun stringResMessage(resId: Int): StringResourceViewMessage =
    StringResourceViewMessage(StringResource.SingleString(resId))

fun <T> T.sendMessage(message: StringResourceViewMessage) where T : ViewModel, T : ViewMessenger {
    // send suspends, so it runs in viewModelScope and is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        send(message)
    }
}
