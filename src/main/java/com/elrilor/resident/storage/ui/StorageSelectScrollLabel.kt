/*
 * Supplies the label for the how-it-works scroll button as a row-scoped composable showing one
 * localized string resource in bold weight.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elrilor.resident.R

@Composable
fun RowScope.StorageSelectScrollLabel() {
    Text(
        text = stringResource(R.string.storageSelect_howItWorks_scrollButton),
        fontWeight = FontWeight.Bold
    )
}
