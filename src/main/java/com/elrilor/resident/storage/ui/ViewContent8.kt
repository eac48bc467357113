/*
 * Renders StoragePromoCard for a PercentOff coupon with value 0.1 and code Spring25, passing both
 * ViewLambda8 actions.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

import com.elrilor.resident.storage.domain.StorageCoupon

internal val viewContent8: @Composable () -> Unit = {
    StoragePromoCard(
        StorageCoupon(.1, StorageCoupon.Type.PercentOff, "Spring25"),
        ViewLambda8Action1,
        ViewLambda8Action2,
    )
}
