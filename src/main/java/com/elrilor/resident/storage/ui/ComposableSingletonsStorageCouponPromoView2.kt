package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composer

@Suppress("ClassName")
object ComposableSingletonsStorageCouponPromoView2 : Function2<Composer?, Int, Unit> {
  public override
      fun invoke(composer: Composer?, `$changed`: Int) {
    // Shows the coupon promo with state true and four empty actions, so every tap does nothing.
    if (!(`$changed` and 0b1011 xor 0b0010 == 0 && composer!!.skipping)) {
      StorageCouponPromoView(StoragePromoCardsViewState(true),
          StorageCouponPromoViewAction1, StorageCouponPromoViewAction2,
          StorageCouponPromoViewAction3, StorageCouponPromoViewAction4)
    } else {
      composer!!.skipToGroupEnd()
    }
  }
}
