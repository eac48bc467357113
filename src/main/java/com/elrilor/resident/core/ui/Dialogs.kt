/*
 * Shared dialog slot content: a close icon with no accessibility description and a confirm button
 * label taken from string resources.
 */
package com.elrilor.resident.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

private val closeIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = null)
}
internal val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.generic_action_confirm))
}
