/*
 * Draws the storage drawable as a Material Icon within a Box, with a null contentDescription so it
 * is treated as decorative.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

/**
 * Modifier.size(26.dp) replaces Icon's default size, so this icon renders slightly larger than the
 * unsized icons here.
 */
internal val StorageIcon: @Composable BoxScope.() -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_storage), contentDescription = null,
        modifier = Modifier.size(26.dp))
  }
