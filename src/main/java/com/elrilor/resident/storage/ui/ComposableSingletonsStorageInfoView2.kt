package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object ComposableSingletonsStorageInfoView2 : Function2<Composer?, Int, Unit> {
  public override
      fun invoke(composer: Composer?, `$changed`: Int) {
    // Fills the whole area with the theme surface colour behind StorageInfoView. Composer must be
    // non-null, or !! throws.
    if (!(`$changed` and 0b1011 xor 0b0010 == 0 && composer!!.skipping)) {
      Box(modifier =
              Modifier.fillMaxSize().background(color =
              MaterialTheme.colors.surface))
      {
        StorageInfoView()
      }
    } else {
      composer!!.skipToGroupEnd()
    }
  }
}
