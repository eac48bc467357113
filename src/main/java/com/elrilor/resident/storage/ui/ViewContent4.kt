/*
 * Takes a list of FetchTabPosition but ignores it. It draws a rounded, surface-colored Surface
 * with 4dp elevation that holds the empty viewContent3.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchTabPosition

internal val viewContent4: @Composable (List<FetchTabPosition>) -> Unit = { _ ->
    Surface(
        Modifier.zIndex(0.1F),
        RoundedCornerShape(25.dp),
        FetchColors.surface,
        elevation = 4.dp,
        content = viewContent3,
    )
}
