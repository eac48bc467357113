/*
 * Draws the treats drawable as a Material Icon within a Box, with a null contentDescription so it
 * is treated as decorative.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elrilor.resident.R

internal val TreatsIcon: @Composable BoxScope.() -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_treats), contentDescription = null)
  }
