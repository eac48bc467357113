/*
 * Draws one transparent, clickable label surface for each StorageBoxSize entry, in enum
 * declaration order, with each surface showing StorageBoxLabelText for its size. Clicks do nothing
 * and show no visual feedback.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.elrilor.resident.storage.domain.StorageBoxSize

internal val viewContent5: @Composable () -> Unit = {
    StorageBoxSize.entries.forEach { size ->
        val interactionSource = remember { MutableInteractionSource() }
        val boxModifier = Modifier
            .zIndex(0.2F)
            .sizeIn(minWidth = 60.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(interactionSource, indication = null) {}
        Surface(boxModifier, content = { StorageBoxLabelText(size) }, color = Color.Transparent)
    }
}
