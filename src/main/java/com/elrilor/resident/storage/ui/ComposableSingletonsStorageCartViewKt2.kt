/*
 * Holds a composable that renders the cart view with fixed sample data: three offered box sizes, a
 * cart of one small and nine large boxes, and a successful percent-off coupon. Nothing is in
 * progress and no stripe data is set.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon

/**
 * The six trailing no-op lambdas bind to the view's callback parameters by position, so reordering
 * those parameters changes which slot each one fills; the second takes two arguments. The coupon
 * pairs a discount of .33 with the name 33% off and an indefinite duration.
 */
internal val ComposableSingletonsStorageCartViewKt2: @Composable () -> Unit = {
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
                    quantity = 9,
                ),
            ),
            coupon = Result.Success(
                data = StorageCoupon(
                    discount = .33,
                    type = StorageCoupon.Type.PercentOff,
                    code = "storage33",
                    name = "33% off",
                    duration = StorageCoupon.Duration.Indefinite,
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
