/*
 * Previews the storage selection screen with small, medium and large box prices and a successful
 * coupon. Its callbacks are empty so it renders at design time without a view model.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.storage.domain.Price
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.elrilor.resident.storage.domain.StorageCoupon

@Preview(showBackground = true)
@Composable
fun StorageSelectPreviewAmount() {
    // The coupon pairs AmountOff with 10.0, a whole value, unlike the fractional percent-off
    // preview. The unnamed empty list, null and false fill the content state's remaining
    // positional parameters.
    StorageSelectView(
        viewState = StorageCartViewState.StorageCartContentViewState(
            listOf(
                Price.BoxPrice(StorageBoxSize.SMALL),
                Price.BoxPrice(StorageBoxSize.MEDIUM),
                Price.BoxPrice(StorageBoxSize.LARGE),
            ),
            emptyList(),
            coupon = Result.Success(StorageCoupon(10.0, StorageCoupon.Type.AmountOff, "Spring25")),
            null,
            false
        ),
        onAddToCart = { _, _ -> },
        onViewCart = {},
        onViewDetails = {},
        onViewCTA = {}
    )
}
