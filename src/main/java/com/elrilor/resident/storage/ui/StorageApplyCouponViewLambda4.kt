/*
 * Holds a composable lambda that draws StorageApplyCouponContent on a full-size BackgroundBlue
 * Box. Its fixed state matches StorageApplyCouponViewLambda3's except that inProgress is true.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.BackgroundBlue

internal val StorageApplyCouponViewLambda4: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BackgroundBlue)) {
        // Empty products, cart and Success(null) coupon isolate the effect of inProgress on the
        // layout; both callbacks are no-ops.
        StorageApplyCouponContent(
            state = StorageCartViewState.StorageCartContentViewState(
                products = emptyList(),
                cart = emptyList(),
                coupon = Result.Success(null),
                stripeData = null,
                inProgress = true,
            ),
            {},
            {},
        )
    }
}
