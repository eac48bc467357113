/*
 * Holds whether the coupon promo card shows and its coupon code.
 */
package com.elrilor.resident.storage.ui

data class StoragePromoCardsViewState(
  val isCouponPromoVisible: Boolean,
  val couponCode: String = "1FREE"
)
