/*
 * Third of the empty callbacks handed to StorageCouponPromoView there.
 */
package com.elrilor.resident.storage.ui

object StorageCouponPromoViewAction3 : () -> Unit {
    override fun invoke() {}
}
