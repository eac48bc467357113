/*
 * Renders the current-packages screen as a composable function object. When the stored item list
 * is empty, it shows an empty view with a greeting and promo cards. Otherwise it shows a padded
 * lazy column with a header, promos, one row per package and a fixed trailing item. The
 * auto-scheduling reminder is drawn after either branch when the state flag is set.
 */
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
    this.items_ = items
  }

  override fun invoke(composer: Composer, changed: Int) {
    // Returns early when the change flags and the composer allow skipping, so nothing below runs
    // in that pass, including the reminder.
    if ((changed and 0xb xor 0x2) == 0 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // The branch is chosen from the list passed to the constructor, not from state.items, so the
    // two may disagree.
    if (this.items_.isEmpty()) {

      composer.startReplaceableGroup(1644108526)
      val greetingName = state.greetingName ?: ""
      // Remembered click handler, recreated only when clickHistory changes
      composer.startReplaceableGroup(1157296644)
      val clickHistoryChanged = composer.changed(clickHistory)
      var click = composer.rememberedValue()
      // Composer.Empty means nothing has been remembered yet, so the first composition always
      // stores a lambda.
      if (clickHistoryChanged || click == Composer.Empty) {
        click = { clickHistory() }
        composer.updateRememberedValue(click)
      }
      composer.endReplaceableGroup()
      @Suppress("UNCHECKED_CAST")
      CurrentPackagesEmpty(
        greetingName,
        click as () -> Unit,
        promoCards,
        composer, (dirty1 shl 3) and 0x380)

      composer.endReplaceableGroup()
    } else {

      composer.startReplaceableGroup(1644108692)

      LazyColumn(Modifier.padding(horizontal = 24.dp),
        null,
        PaddingValues(bottom = 16.dp),
        false, null, null, null, false,
        {
          // Fixed keys 0, 1 and 2 keep the header, promo and footer identities stable, while the
          // package rows between them have no keys.
          item(key = 0, contentType = null, content = composableLambdaInstance(-985537715, true, CurrentPackagesListHeader(state, clickHistory, dirty)))

          item(key = 1, contentType = null, content = composableLambdaInstance(-985537586, true, CurrentPackagesListPromo(promoCards, dirty1)))
          val rowItems = items_
          val rowContent = CurrentPackagesListItemContent(rowItems, qrCodeGenerator, qrColor1, qrColor2, showDetails, dirty, showPickupQrCode, showWarehouseDetails, clickScheduleAtIndex)
          // The row content and the content-type lookup are built over the same list snapshot, so
          // their indices line up with count.
          val rowContentType = CurrentPackagesListContentType(rowItems)
          items(count = rowItems.size,
              key = null,
              contentType = rowContentType,
              itemContent = composableLambdaInstance(-1091073711, true, rowContent)
          )

          item(key = 2, contentType = null, content = `ComposableSingletons$CurrentPackagesListKt`.`lambda-1`)
    }, composer, 390, 250)

      composer.endReplaceableGroup()
    }
    // This check sits outside both branches, so the reminder can appear with the empty view or
    // with the list.
    if (state.mutableUi.showAutoSchedulingReminder) {
      autoSchedulingReminderView(composer, (dirty1 shr 9) and 0xe)
    }
  }
}
