package com.elrilor.resident.storage.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName")
object ComposableSingletonsStorageCartView {
  @JvmField
  var `lambda-1`: ComposableLambda =
      composableLambdaInstance(-985539615, false, ComposableSingletonsStorageCartView1)

  @JvmField
  var `lambda-2`: ComposableLambda =
      composableLambdaInstance(-985553444, false, ComposableSingletonsStorageCartView2)

  @JvmField
  var `lambda-3`: ComposableLambda =
      composableLambdaInstance(-985552152, false, ComposableSingletonsStorageCartView3)

  @JvmField
  var `lambda-4`: ComposableLambda =
      composableLambdaInstance(-985558887, false, ComposableSingletonsStorageCartView4)
}
