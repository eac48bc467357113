/*
 * Draws the rounded Close icon with a localized content description taken from string resources,
 * so accessibility services can announce what the icon means.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R

internal val viewContent6: @Composable () -> Unit = {
    Icon(Icons.Rounded.Close, stringResource(R.string.accessibilityDesc_Close))
}
