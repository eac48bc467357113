/*
 * Row-scoped composable content that shows the localized generic confirm text, shaped for a
 * button's content slot.
 */
package com.elrilor.resident.terms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

internal val FETCH_USE_TERMS_TEXT_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.generic_action_confirm))
}
