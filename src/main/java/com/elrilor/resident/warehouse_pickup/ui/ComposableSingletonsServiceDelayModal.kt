/*
 * Keeps one row-scoped composable lambda as a fixed object field, which draws the service-delay
 * acknowledge string with 8 dp of padding on its end side.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R

internal object ComposableSingletonsServiceDelayModal {
  /**
   * The RowScope receiver means this lambda can only be invoked from inside a Row scope.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.warehousePickup_ServiceDelayAcknowledge),
      modifier = Modifier.padding(end = 8.dp)
    )
  }
}
