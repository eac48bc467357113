/*
 * Builds the open menu's entries from an already filtered list, one entry per item in list order;
 * an empty list yields a menu with no entries.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Menu body listing filtered items; tapping one selects it.
 */
@Composable
internal fun ColumnScope.DropdownItems(
  filteredResult: List<AddressSetupDropdownItem>,
  onItemSelected: (Long?) -> Unit,
  onSelectedChange: (String) -> Unit,
  onExpandedChange: (Boolean) -> Unit,
  keyboardController: SoftwareKeyboardController?
) {
  // Each click runs four steps in order: report the id, copy the name into the field text, close
  // the menu, then hide the keyboard, which is skipped when the controller is null.
  filteredResult.forEach { selected ->
    DropdownMenuItem(
      onClick = {
        onItemSelected(selected.id)
        onSelectedChange(selected.name)
        onExpandedChange(false)
        keyboardController?.hide()
      },
      content = { DropdownItemText(selected) }
    )
  }
}
