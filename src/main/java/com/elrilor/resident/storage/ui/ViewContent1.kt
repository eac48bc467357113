/*
 * Composable block with an empty body; it serves as viewContent2's surface content.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

internal val viewContent1: @Composable () -> Unit = { }
