/*
 * Exposes two shared composables as mutable static fields: a RowScope button label, and
 * StorageCouponPromoView rendered with fixed state and no-op callbacks.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletonsStorageCouponPromoView {
  @JvmField
  var `lambda-1`: @Composable RowScope.() -> Unit = ComposableSingletonsStorageCouponPromoView1

  @JvmField
  var `lambda-2`: @Composable () -> Unit = ComposableSingletonsStorageCouponPromoView2
}
