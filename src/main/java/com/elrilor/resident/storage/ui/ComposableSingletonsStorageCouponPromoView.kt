package com.elrilor.resident.storage.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName")
object ComposableSingletonsStorageCouponPromoView {
  @JvmField
  var `lambda-1`: ComposableLambda =
      composableLambdaInstance(-985537655, false, ComposableSingletonsStorageCouponPromoView1)

  @JvmField
  var `lambda-2`: ComposableLambda =
      composableLambdaInstance(-985537486, false, ComposableSingletonsStorageCouponPromoView2)
}
