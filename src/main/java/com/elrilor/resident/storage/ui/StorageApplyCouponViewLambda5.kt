/*
 * Holds a composable lambda that draws StorageApplyCouponContent on a full-size BackgroundBlue
 * Box. The coupon is a failed Result, so the content receives an error case.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.BackgroundBlue

internal val StorageApplyCouponViewLambda5: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BackgroundBlue)) {
        // Apart from the coupon, the state matches StorageApplyCouponViewLambda3: empty lists, no
        // stripe data, not in progress, and no-op callbacks.
        StorageApplyCouponContent(
            state = StorageCartViewState.StorageCartContentViewState(
                products = emptyList(),
                cart = emptyList(),
                coupon = Result.Error(RuntimeException("Invalid coupon")),
                stripeData = null,
                inProgress = false,
            ),
            {},
            {},
        )
    }
}
