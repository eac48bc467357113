/*
 * Holds four composable lambdas as mutable static fields that Java can read directly, so every
 * caller shares one instance of each; the first runs in a RowScope, and the others take no
 * receiver.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletonsStorageCartView {
  @JvmField
  var `lambda-1`: @Composable RowScope.() -> Unit = ComposableSingletonsStorageCartViewKt1

  @JvmField
  var `lambda-2`: @Composable () -> Unit = ComposableSingletonsStorageCartViewKt2

  @JvmField
  var `lambda-3`: @Composable () -> Unit = ComposableSingletonsStorageCartViewKt3

  @JvmField
  var `lambda-4`: @Composable () -> Unit = ComposableSingletonsStorageCartViewKt4
}
