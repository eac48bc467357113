/*
 * Fourth and last no-op callback passed to StorageCouponPromoView there.
 */
package com.elrilor.resident.storage.ui

object StorageCouponPromoViewAction4 : () -> Unit {
    override fun invoke() {}
}
