package com.elrilor.resident.packages.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that renders the supplied promo cards composable and ignores the item scope.
 */
class PromoCardsItem(
    private val promoCards: @Composable () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        promoCards.invoke()
    }
}
