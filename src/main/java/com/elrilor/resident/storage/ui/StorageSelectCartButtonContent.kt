/*
 * Builds a button's contents inside a row: a small rounded shopping-cart icon followed by a
 * localized label, laid out side by side.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R

@Composable
fun RowScope.StorageSelectCartButtonContent() {
    // The 8dp end padding separates the 20dp icon from the label, and the content description lets
    // screen readers announce the icon.
    Icon(
        Icons.Rounded.ShoppingCart,
        contentDescription = stringResource(R.string.accessibilityDesc_storageSelect_viewCart),
        modifier = Modifier
            .padding(end = 8.dp)
            .size(20.dp)
    )
    // The explicit 14sp overrides any inherited text size.
    Text(
        text = stringResource(R.string.storageSelect_cartButton),
        fontSize = 14.sp
    )
}
