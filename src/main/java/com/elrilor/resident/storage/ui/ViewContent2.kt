/*
 * Wraps the empty viewContent1 in a transparent Material Surface with 25dp rounded corners, marked
 * as a selectable group so that selectable children are treated as one group for accessibility.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.elrilor.resident.core.ui.FetchColors

internal val viewContent2: @Composable () -> Unit = {
    Surface(
        Modifier.selectableGroup(),
        RoundedCornerShape(25.dp),
        Color.Transparent,
        contentColorFor(FetchColors.background),
        content = viewContent1,
    )
}
