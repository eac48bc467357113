package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elrilor.resident.core.ui.QRCodeGenerator

public class CurrentPackagesListContent(
    private val items: List<CurrentPackageItemState>,
    private val state: CurrentPackagesListState,
    private val clickHistory: () -> Unit,
    private val dirty: Int,
    private val promoCards: (Composer, Int) -> Unit,
    private val dirty1: Int,
    private val autoSchedulingReminderView: (Composer, Int) -> Unit,
    private val qrCodeGenerator: QRCodeGenerator,
    private val qrColor1: Int,
    private val qrColor2: Int,
    private val showDetails: (id: Int, ordinal: Int) -> Unit,
    private val showPickupQrCode: () -> Unit,
    private val showWarehouseDetails: () -> Unit,
    private val clickScheduleAtIndex: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {
  private var items_: List<CurrentPackageItemState>

  init {
    val tmp0 = items
    this.items_ = tmp0
  }

  override fun invoke(p0: Composer, p1: Int) {
    // When no parameter has changed and the composer is skipping, the stored output is reused and
    // the body does not run.
    if ((p1 and 0xb xor 0x2) == 0 && p0.skipping) {
      p0.skipToGroupEnd()
      return
    }
    // An empty list shows the empty-state view instead of the list; the reminder below shows in
    // either case.
    if (this.items_.isEmpty()) {

      p0.startReplaceableGroup(1644108526)
      // A missing greeting name is passed on as an empty string.
      val tmp2_greetingName = state.greetingName ?: ""
      // Remembered click handler, recreated only when clickHistory changes
      p0.startReplaceableGroup(1157296644)
      val tmp4_changed = p0.changed(clickHistory)
      var tmp3_click = p0.rememberedValue()
      // The handler is rebuilt only on the first composition or when clickHistory changes, so
      // CurrentPackagesEmpty gets the same instance otherwise.
      if (tmp4_changed || tmp3_click == Composer.Empty) {
        tmp3_click = { clickHistory() }
        p0.updateRememberedValue(tmp3_click)
      }
      p0.endReplaceableGroup()
      @Suppress("UNCHECKED_CAST")
      CurrentPackagesEmpty(
        tmp2_greetingName,
        tmp3_click as () -> Unit,
        promoCards,
        p0, (dirty1 shl 3) and 0x380)

      p0.endReplaceableGroup()
    } else {

      p0.startReplaceableGroup(1644108692)

      val tmp6_modifier = Modifier.padding(horizontal = 24.dp)
      LazyColumn(tmp6_modifier,
        null,
        PaddingValues(bottom = 16.dp),
        false, null, null, null, false,
        {
          // The header, promo and footer use fixed keys 0, 1 and 2. Package rows pass a null key,
          // so rows are keyed by position.
          item(key = 0, contentType = null, content = composableLambdaInstance(-985537715, true, CurrentPackagesListHeader(state, clickHistory, dirty)))

          item(key = 1, contentType = null, content = composableLambdaInstance(-985537586, true, CurrentPackagesListPromo(promoCards, dirty1)))
          // Count, row content and content type all read this one list, so they agree on size.
          val tmp2_items = items_
          val tmp3_content = CurrentPackagesListItemContent(tmp2_items, qrCodeGenerator, qrColor1, qrColor2, showDetails, dirty, showPickupQrCode, showWarehouseDetails, clickScheduleAtIndex)
          val tmp4_key = null
          val tmp5_contentType = CurrentPackagesListContentType(tmp2_items)
          items(count = tmp2_items.size,
              key = tmp4_key,
              contentType = tmp5_contentType,
              itemContent = composableLambdaInstance(-1091073711, true, tmp3_content)
          )

          item(key = 2, contentType = null, content = `ComposableSingletons$CurrentPackagesListKt`.`lambda-1`)
    }, p0, 390, 250)

      p0.endReplaceableGroup()
    }
    if (state.mutableUi.showAutoSchedulingReminder) {
      autoSchedulingReminderView(p0, (dirty1 shr 9) and 0xe)
    }
  }
}
