/*
 * Keeps ready-made composable lambdas as single shared instances: four row-scoped ones that each
 * show a fixed item label, and one that renders the apply-coupon view with a blank state.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsStorageApplyCouponViewKt {
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "Item 1")
    }

    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "Item 2")
    }

    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = "Item 3")
    }

    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = "Item 4")
    }

    /**
     * Shows the view with no toast, no options and callbacks that do nothing, so no user action
     * changes anything on screen.
     */
    @JvmField
    val lambda_5: @Composable () -> Unit = {
        StorageApplyCouponView(
            state = StorageApplyCouponViewState(couponToast = null),
            options = emptyList(),
            selectedOptionIndex = 0,
            onCouponChanged = {},
            onSuggestedCouponChosen = {},
            onClose = {},
            onApplyCoupon = {},
        )
    }
}
