/*
 * Renders StorageInfoView alone, with no wrapping layout or background.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletonsStorageInfoView3 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StorageInfoView()
  }
}
