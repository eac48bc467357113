/*
 * Picks what the field's trailing slot shows from the fetch state: an error icon on failure, a
 * spinner while loading, or the expand arrow once loaded.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.ViewResult

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DropdownTrailingContent(
  result: ViewResult<List<AddressSetupDropdownItem>>,
  label: String,
  hasData: Boolean,
  expanded: Boolean,
  onExpandedChange: (Boolean) -> Unit
) {
  when (result) {
    is ViewResult.Error -> {
      // The label is formatted into the content description, so a screen reader names the field
      // that failed.
      Icon(
        painter = painterResource(
          R.drawable.ic_round_nope
        ),
        contentDescription = stringResource(
          R.string.addressSetup_semantics_fieldError,
          label
        ),
        modifier = Modifier.size(24.dp),
        tint = FetchColors.error
      )
    }

    is ViewResult.Loading -> {
      // Sized to 24dp like the error icon, so the slot stays the same size while loading.
      CircularProgressIndicator(
        modifier = Modifier.size(24.dp)
      )
    }

    is ViewResult.Success -> {
      // The arrow shows as open only when data exists and the menu is expanded, so an empty result
      // keeps it shut. A tap sends the inverse of the current expanded flag through the callback.
      ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = hasData && expanded,
        onIconClick = { onExpandedChange(!expanded) }
      )
    }
  }
}
