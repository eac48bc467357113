package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Menu body listing filtered items; tapping one runs SelectItemAction.
 */
private class DropdownItems(
  val filteredResult: List<AddressSetupDropdownItem>,
  val onItemSelected: (Long?) -> Unit,
  val selectedItem: MutableState<String>,
  val expanded: MutableState<Boolean>,
  val keyboardController: SoftwareKeyboardController?
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(
    scope: ColumnScope,
    composer: Composer,
    changed: Int
  ) {
    // Skips when the inputs are unchanged and the composer allows skipping
    if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
        // One row per filtered item; an empty list draws no rows.
        filteredResult.forEach { selected ->
            DropdownMenuItem(
              onClick = remember(
                onItemSelected,
                selected,
                selectedItem,
                expanded,
                keyboardController
              ) {
                SelectItemAction(
                  onItemSelected = onItemSelected,
                  selected = selected,
                  keyboardController = keyboardController,
                  selectedItem = selectedItem,
                  expanded = expanded
                )
              },
              content = {
                Text(
                  text = selected.name
                )
              })
        }
    }  else {
      composer.skipToGroupEnd()
    }
  }
}
