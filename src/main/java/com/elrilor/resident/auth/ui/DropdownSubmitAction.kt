/*
 * Submit handler for the keyboard's action key: it resolves the typed text to a loaded item, then
 * closes the dropdown.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.elrilor.resident.core.ui.ViewResult

private class DropdownSubmitAction(
  val result: ViewResult<List<AddressSetupDropdownItem>>,
  val keyboardController: SoftwareKeyboardController?,
  val selectedItem: MutableState<String>,
  val onItemSelected: (Long?) -> Unit,
  val expanded: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    // The match is an exact, case-sensitive name comparison and takes the first hit. If data()
    // gives null or nothing matches, no id is reported, yet the keyboard still hides and the menu
    // still closes.
    result.data()
      ?.firstOrNull { it.name == selectedItem.value }
      ?.let { onItemSelected(it.id) }
    keyboardController?.hide()
    expanded.value = false
  }
}
