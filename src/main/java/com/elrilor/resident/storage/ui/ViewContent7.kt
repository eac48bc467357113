/*
 * Shows the localized spring cleaning promo button label as text, and its RowScope receiver lets
 * it fill a Row-based content slot.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R

internal val viewContent7: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.storagePromo_springCleaning_button))
}
