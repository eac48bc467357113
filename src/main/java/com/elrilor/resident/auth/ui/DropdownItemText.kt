package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

/**
 * Row content for one menu item; draws only its name and ignores the row scope.
 */
private class DropdownItemText(
  val selected: AddressSetupDropdownItem
) : (RowScope, Composer, Int) -> Unit {
  override fun invoke(
    scope: RowScope,
    composer: Composer,
    changed: Int
  ) {
    // Skips when the inputs are unchanged and the composer allows skipping
    if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
        Text(
          text = selected.name
        )
    }  else {
      composer.skipToGroupEnd()
    }
  }
}
