/*
 * Provides the address setup screen's logout label as a stored composable lambda that draws
 * localized text.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

/**
 * The RowScope receiver fits Row-based slots such as Material Button content, and the error color
 * comes from the current MaterialTheme.
 */
val addressSetupActionLogout: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.addressSetup_action_logout),
        color = MaterialTheme.colors.error
    )
}
