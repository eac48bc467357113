package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty content slot.
public val RootNavigationSlot1: @Composable BoxScope.() -> Unit = {}
