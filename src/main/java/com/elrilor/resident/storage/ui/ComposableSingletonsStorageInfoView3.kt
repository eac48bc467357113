package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composer

@Suppress("ClassName")
object ComposableSingletonsStorageInfoView3 : Function2<Composer?, Int, Unit> {
  public override
      fun invoke(composer: Composer?, `$changed`: Int) {
    // Renders StorageInfoView alone, without the surface background the other wrapper adds.
    if (!(`$changed` and 0b1011 xor 0b0010 == 0 && composer!!.skipping)) {
      StorageInfoView()
    } else {
      composer!!.skipToGroupEnd()
    }
  }
}
