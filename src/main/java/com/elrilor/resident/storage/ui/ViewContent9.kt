package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

import com.elrilor.resident.storage.domain.StorageCoupon

/**
 * Same card as viewContent8, but with coupon values 10.0 and 2.
 */
internal val viewContent9: @Composable () -> Unit = {
    StoragePromoCard(
        StorageCoupon(10.0, 2, "Spring25"),
        viewLambda9Action,
        viewLambda9Dismiss,
    )
}
