/*
 * Holds a composable lambda with a RowScope receiver that renders the storageCoupon_applyButton
 * string as Text.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

/**
 * The RowScope receiver lets it fill Row-scoped slots, such as Material Button content.
 */
internal val StorageApplyCouponViewLambda2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.storageCoupon_applyButton))
}
