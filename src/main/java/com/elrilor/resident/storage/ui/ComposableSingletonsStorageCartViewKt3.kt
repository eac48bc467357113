/*
 * Holds a composable that renders the cart view with sample data: the three box sizes on offer, a
 * cart of one small and twenty large boxes, and a successful amount-off coupon of 10.0 named
 * Spring25.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon

/**
 * No duration is passed to the coupon, so the default that StorageCoupon declares is used; the
 * callbacks are positional no-ops as in the other cart samples, with the second one taking two
 * arguments.
 */
internal val ComposableSingletonsStorageCartViewKt3: @Composable () -> Unit = {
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
            coupon = Result.Success(
                data = StorageCoupon(
                    discount = 10.0,
                    type = StorageCoupon.Type.AmountOff,
                    code = "Spring25",
                    name = "Spring25",
                ),
            ),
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
