package com.elrilor.resident.treats.ui

import com.elrilor.resident.treats.domain.TreatsInfo

/**
 * flashIncrement counts the carousel's advances; hasBeenSeen hides the promo once the first treat
 * has been seen.
 */
data class TreatsPromoViewState(val info: TreatsInfo, val flashIncrement: Int, val hasBeenSeen: Boolean) {
    val treats = info.treats
    val hidden = hasBeenSeen
    /**
     * Only the first treat counts; an empty list gives no URLs, so the promo stays hidden.
     */
    val urls = treats.firstOrNull()?.promoLogoUrls ?: emptyList()
    val name = treats.firstOrNull()?.name
    val shown = urls.isNotEmpty() && !hidden
    // The advance count wraps around the logos, so the carousel cycles through them.
    val displayedItem = if (urls.isEmpty()) 0 else flashIncrement % urls.size
}
