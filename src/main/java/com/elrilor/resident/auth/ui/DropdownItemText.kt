/*
 * Renders one dropdown entry inside the menu item's row as plain text showing the item's name,
 * with default text styling.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DropdownItemText(
  selected: AddressSetupDropdownItem
) {
  Text(
    text = selected.name
  )
}
