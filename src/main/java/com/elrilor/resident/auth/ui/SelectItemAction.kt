/*
 * Click handler for one item: reports its id, shows its name in the field, closes the menu and
 * hides the keyboard.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

private class SelectItemAction(
  val onItemSelected: (Long?) -> Unit,
  val selected: AddressSetupDropdownItem,
  val keyboardController: SoftwareKeyboardController?,
  val selectedItem: MutableState<String>,
  val expanded: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // Unlike DropdownItems, the name and the closed state are written straight into MutableState
    // rather than sent through callbacks.
    onItemSelected(selected.id)
    selectedItem.value = selected.name
    expanded.value = false
    keyboardController?.hide()
  }
}
