/*
 * Composable block with an empty body; it fills viewContent4's surface.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

internal val viewContent3: @Composable () -> Unit = { }
