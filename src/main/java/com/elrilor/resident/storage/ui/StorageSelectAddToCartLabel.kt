/*
 * Supplies the add-to-cart button label as a row-scoped composable showing one localized string
 * resource.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

@Composable
fun RowScope.StorageSelectAddToCartLabel() {
    Text(stringResource(R.string.storageSelect_addToCartButton))
}
