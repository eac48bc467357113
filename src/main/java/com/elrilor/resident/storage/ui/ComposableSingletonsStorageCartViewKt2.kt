package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon

/**
 * Cart offering all three box sizes, holding 1 SMALL and 9 LARGE boxes, with an indefinite coupon
 * of amount .33 whose detail reads "33% off". The six callbacks do nothing, so the state never
 * changes.
 */
internal val ComposableSingletonsStorageCartViewKt2: @Composable () -> Unit = {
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
                    quantity = 9,
                ),
            ),
            couponStatus = Result.Success(
                data = StorageCoupon(
                    amount = .33,
                    interval = 1,
                    name = "storage33",
                    detail = "33% off",
                    duration = StorageCoupon.Duration.Indefinite,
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
