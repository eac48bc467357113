/*
 * Draws nothing; calling it fills a composable slot with empty content.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable

@Composable
fun StorageSelectBlankContent() {}
