/*
 * Holds one row-scoped composable that shows the cart's order button label, looked up from string
 * resources at composition time.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

internal val ComposableSingletonsStorageCartViewKt1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.storageCart_orderButton))
}
