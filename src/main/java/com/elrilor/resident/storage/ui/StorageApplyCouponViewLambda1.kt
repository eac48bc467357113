/*
 * Holds a composable lambda that renders the string resource storageCoupon_title as one Text.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

internal val StorageApplyCouponViewLambda1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.storageCoupon_title))
}
