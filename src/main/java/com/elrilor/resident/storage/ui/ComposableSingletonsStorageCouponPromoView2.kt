/*
 * Renders StorageCouponPromoView with StoragePromoCardsViewState(true) and four actions whose
 * invoke bodies are empty, so any callback the view fires does nothing.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletonsStorageCouponPromoView2 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StorageCouponPromoView(StoragePromoCardsViewState(true),
        StorageCouponPromoViewAction1, StorageCouponPromoViewAction2,
        StorageCouponPromoViewAction3, StorageCouponPromoViewAction4)
  }
}
