package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerScope

@Suppress("ClassName")
object ComposableSingletonsStorageInfoView1 : Function4<PagerScope, Int, Composer?, Int,
    Unit> {
  public override fun invoke(
    `$this$HorizontalPager`: PagerScope,
    index: Int,
    composer: Composer?,
    `$changed`: Int,
  ) {
    var `$dirty` = `$changed`
    // If the caller left these bits zero, the composer is asked whether index changed. 0b0100000
    // marks it changed and 0b0010000 marks it unchanged.
    if (`$changed` and 0b1110000 == 0) {
      `$dirty` = `$dirty` or if (composer!!.changed(index)) 0b0100000 else 0b0010000
    }
    // Skips rebuilding the card only when index counts as unchanged and the composer is skipping.
    if (!(`$dirty` and 0b1011010001 xor 0b0010010000 == 0 && composer!!.skipping)) {
      val shape = RoundedCornerShape(15.dp)
      Card(Modifier.heightIn(min = 360.dp), shape, elevation = 4.dp,
          content = composableLambda(composer!!, -819892384,
              ComposableSingletonsStorageInfoViewLambda1Item1(index)))
    } else {
      composer!!.skipToGroupEnd()
    }
  }
}
