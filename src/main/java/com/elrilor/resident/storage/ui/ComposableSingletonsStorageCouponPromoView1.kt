package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900

@Suppress("ClassName")
object ComposableSingletonsStorageCouponPromoView1 : Function3<RowScope, Composer?, Int,
    Unit> {
  public override fun invoke(
    `$this$Button`: RowScope,
    composer: Composer?,
    `$changed`: Int,
  ) {
    // Draws the button label unless no masked input changed and the composer is skipping. In that
    // case the previous output is kept. Composer must be non-null here.
    if (!(`$changed` and 0b1010001 xor 0b0010000 == 0 && composer!!.skipping)) {
      val string = stringResource(R.string.storagePromo_coupon_ctaButton)
      Text(string, Modifier.padding(horizontal = 24.dp), Blue900)
    } else {
      composer!!.skipToGroupEnd()
    }
  }
}
