package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.ViewResult

/**
 * Trailing slot picked by load state: error icon, spinner, or dropdown arrow.
 */
private class DropdownTrailingContent(
  val result: ViewResult<List<AddressSetupDropdownItem>>,
  val label: String,
  val hasData: Boolean,
  val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips when the inputs are unchanged and the composer allows skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        when (result) {
          is ViewResult.Error -> {
            // Each branch uses its own group key, so switching states replaces the previous
            // content instead of reusing it.
            composer.startReplaceableGroup(-1412737801)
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
            composer.endReplaceableGroup()
          }

          is ViewResult.Loading -> {
            composer.startReplaceableGroup(-1412737341)
            CircularProgressIndicator(
              modifier = Modifier.size(24.dp)
            )
            composer.endReplaceableGroup()
          }

          is ViewResult.Success -> {
            composer.startReplaceableGroup(-1412737163)
            ExposedDropdownMenuDefaults.TrailingIcon(
              expanded = hasData && expanded.value,
              onIconClick = remember(expanded) { ToggleExpandedAction(expanded) }
            )
            composer.endReplaceableGroup()
          }

          else -> {
            // Other results draw nothing but still open and close a group, keeping group structure
            // consistent.
            composer.startReplaceableGroup(-1412736991)
            composer.endReplaceableGroup()
          }
        }
    }  else {
      composer.skipToGroupEnd()
    }
  }
}
