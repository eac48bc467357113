/*
 * Holds a composable lambda that fills all available space with a BackgroundBlue Box and draws
 * StorageApplyCouponContent inside it. The state is fixed: no products, an empty cart, a coupon
 * result of Success(null), no stripe data and inProgress false.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.BackgroundBlue

internal val StorageApplyCouponViewLambda3: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BackgroundBlue)) {
        // The two positional callbacks are empty lambdas, so triggering either does nothing.
        StorageApplyCouponContent(
            state = StorageCartViewState.StorageCartContentViewState(
                products = emptyList(),
                cart = emptyList(),
                coupon = Result.Success(null),
                stripeData = null,
                inProgress = false,
            ),
            {},
            {},
        )
    }
}
