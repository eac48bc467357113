/*
 * Callable that collapses a dropdown by writing false into the shared expanded state it holds.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState

private class DismissDropdownAction(
  val expanded: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    expanded.value = false
  }
}
