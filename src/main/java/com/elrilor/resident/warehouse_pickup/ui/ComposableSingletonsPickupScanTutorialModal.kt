/*
 * Keeps two composable lambdas as fixed object fields: one draws the scan dialog's body text, and
 * the other draws the full tutorial content.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogTextBody

internal object ComposableSingletonsPickupScanTutorialModal {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    GenericDialogTextBody(
      stringResource(R.string.dialogScanPickup_body)
    )
  }

  val `lambda-2`: @Composable () -> Unit = @Composable {
    // Its dismiss does nothing, so clicks inside this content have no effect.
    PickupScanTutorialContent(
      dismiss = {}
    )
  }
}
