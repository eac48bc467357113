package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon

/**
 * Same cart but with 20 LARGE boxes. The coupon has amount 10.0 and interval 2, and sets only a
 * name, so duration and detail take the StorageCoupon defaults.
 */
internal val ComposableSingletonsStorageCartViewKt3: @Composable () -> Unit = {
    val boxSize = StorageBoxSize.SMALL
    val boxSize2 = StorageBoxSize.LARGE
    StorageCartView(
        StorageCartViewState.StorageCartContentViewState(
            availableBoxSizes = listOf(
                Price.BoxPrice(boxSize),
                Price.BoxPrice(StorageBoxSize.MEDIUM),
                Price.BoxPrice(boxSize2),
            ),
            cart = listOf(
                StorageCartLineItemDetails(
                    boxPrice = Price.BoxPrice(boxSize),
                    quantity = 1,
                ),
                StorageCartLineItemDetails(
                    boxPrice = Price.BoxPrice(boxSize2),
                    quantity = 20,
                ),
            ),
            couponStatus = Result.Success(
                data = StorageCoupon(
                    amount = 10.0,
                    interval = 2,
                    name = "Spring25",
                ),
            ),
            couponToast = null,
            isApplyingCoupon = false,
        ),
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
    )
}
