/*
 * Keeps one row-scoped composable lambda as a fixed object field, which shows the warehouse pickup
 * directions string as plain text.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R

internal object ComposableSingletonsWarehousePickupModal {
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.warehousePickup_Directions))
  }
}
