package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty content slot.
public val RootNavigationSlot10: @Composable BoxScope.() -> Unit = {}
