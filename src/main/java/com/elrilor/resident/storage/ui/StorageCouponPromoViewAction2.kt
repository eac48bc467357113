/*
 * Second empty callback passed to StorageCouponPromoView; invoking it changes nothing.
 */
package com.elrilor.resident.storage.ui

object StorageCouponPromoViewAction2 : () -> Unit {
    override fun invoke() {}
}
