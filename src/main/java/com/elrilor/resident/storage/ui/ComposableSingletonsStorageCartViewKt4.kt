/*
 * Holds a composable that renders the cart view with one small and twenty large boxes, the three
 * box sizes on offer, and no coupon applied.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize

/**
 * The coupon is a success result that carries null data rather than a coupon; stripe data is
 * absent, nothing is in progress, and all six callbacks do nothing.
 */
internal val ComposableSingletonsStorageCartViewKt4: @Composable () -> Unit = {
    val boxSize = StorageBoxSize.SMALL
    val boxSize2 = StorageBoxSize.LARGE
    StorageCartView(
        StorageCartViewState.StorageCartContentViewState(
            products = listOf(
                Price.BoxPrice(boxSize),
                Price.BoxPrice(StorageBoxSize.MEDIUM),
                Price.BoxPrice(boxSize2),
            ),
            cart = listOf(
                StorageCartLineItemDetails(
                    box = Price.BoxPrice(boxSize),
                    quantity = 1,
                ),
                StorageCartLineItemDetails(
                    box = Price.BoxPrice(boxSize2),
                    quantity = 20,
                ),
            ),
            coupon = Result.Success(data = null),
            stripeData = null,
            inProgress = false,
        ),
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
    )
}
