/*
 * Shows the field's label string as plain text with default styling.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DropdownLabelText(
  label: String
) {
  Text(
    text = label
  )
}
