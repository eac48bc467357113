/*
 * Wraps StorageInfoView in a Box that takes all available space, giving it an opaque background
 * from MaterialTheme.colors.surface; the colour follows whichever theme is active where invoke
 * runs.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object ComposableSingletonsStorageInfoView2 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Fills the whole area with the theme surface colour behind StorageInfoView.
    Box(modifier =
            Modifier.fillMaxSize().background(color =
            MaterialTheme.colors.surface))
    {
      StorageInfoView()
    }
  }
}
