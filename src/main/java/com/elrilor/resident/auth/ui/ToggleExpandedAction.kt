/*
 * Callable that flips the shared expanded state, opening a closed menu or closing an open one.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState

private class ToggleExpandedAction(
  val expanded: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    expanded.value = !expanded.value
    }
}
