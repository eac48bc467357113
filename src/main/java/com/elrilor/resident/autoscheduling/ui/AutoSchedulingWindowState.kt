/*
 * Immutable screen state: icon and header resource ids, the chosen window id (null when none) and
 * the windows to choose from.
 */
package com.elrilor.resident.autoscheduling.ui

import com.elrilor.resident.autoscheduling.data.AutoSchedulingWindow

data class AutoSchedulingWindowState(
    val iconRes: Int,
    val headerRes: Int,
    val activeWindowId: Int?,
    val availableWindows: List<AutoSchedulingWindow>
)
