package com.elrilor.resident.treats.ui

import com.elrilor.resident.treats.domain.Treat

data class TreatsPromoViewState(val treats: List<Treat>, val displayedItem: Int, val hidden: Boolean) {
    /**
     * Only the first treat counts; an empty list gives no URLs, so the promo stays hidden.
     */
    val urls = treats.firstOrNull()?.promoLogoUrls ?: emptyList()
    val name = treats.firstOrNull()?.name
    val shown = urls.isNotEmpty() && !hidden
}
