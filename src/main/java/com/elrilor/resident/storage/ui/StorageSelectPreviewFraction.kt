/*
 * Previews the storage selection screen with medium, large and bundle box prices and a successful
 * percent-off coupon. The callbacks are empty so it renders at design time.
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
fun StorageSelectPreviewFraction() {
    // The coupon pairs PercentOff with 0.1, a fractional value, in contrast to the 10.0 AmountOff
    // of the amount preview. The empty list, null and false fill the remaining positional
    // parameters.
    StorageSelectView(
        viewState = StorageCartViewState.StorageCartContentViewState(
            listOf(
                Price.BoxPrice(StorageBoxSize.MEDIUM),
                Price.BoxPrice(StorageBoxSize.LARGE),
                Price.BoxPrice(StorageBoxSize.BUNDLE),
            ),
            emptyList(),
            coupon = Result.Success(StorageCoupon(0.1, StorageCoupon.Type.PercentOff, "Spring25")),
            null,
            false
        ),
        onAddToCart = { _, _ -> },
        onViewCart = {},
        onViewDetails = {},
        onViewCTA = {}
    )
}
