package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900

// The extension function type cannot be a supertype, so this singleton is a value.
internal val ComposableSingletonsStorageCouponPromoView1: @Composable RowScope.() -> Unit = {
  // Draws the button label.
  val string = stringResource(R.string.storagePromo_coupon_ctaButton)
  Text(string, Modifier.padding(horizontal = 24.dp), Blue900)
}
