/*
 * First no-op callback that ComposableSingletonsStorageCouponPromoView2 passes to
 * StorageCouponPromoView.
 */
package com.elrilor.resident.storage.ui

object StorageCouponPromoViewAction1 : () -> Unit {
    override fun invoke() {}
}
