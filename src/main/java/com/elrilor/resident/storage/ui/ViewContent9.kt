/*
 * Renders StoragePromoCard for an AmountOff coupon with value 10.0 and code Spring25, passing both
 * ViewLambda9 actions.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

import com.elrilor.resident.storage.domain.StorageCoupon

internal val viewContent9: @Composable () -> Unit = {
    StoragePromoCard(
        StorageCoupon(10.0, StorageCoupon.Type.AmountOff, "Spring25"),
        ViewLambda9Action1,
        ViewLambda9Action2,
    )
}
