package com.elrilor.resident.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer

/**
 * Label slot for the dropdown field; only the label string is drawn.
 */
private class DropdownLabelText(
  val label: String,
  val dirty: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips when the inputs are unchanged and the composer allows skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        Text(
          text = label
        )
    }  else {
      composer.skipToGroupEnd()
    }
  }
}
