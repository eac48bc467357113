/*
 * Read-only data class bundling separate window states for weekdays, Saturday and Sunday, leave
 * flags, a note, initialization status and nullable terms.
 */
package com.elrilor.resident.autoscheduling.ui

import com.elrilor.resident.core.ui.StringResourceViewMessage

data class AutoSchedulingViewState(
    val weekdays: AutoSchedulingWindowState,
    val saturday: AutoSchedulingWindowState,
    val sunday: AutoSchedulingWindowState,
    val leaveEnabled: Boolean,
    val leaveAllowed: Boolean,
    val note: AutoSchedulingPrefNote,
    val initialized: Boolean,
    val showLeaveStatusChange: Boolean,
    val terms: StringResourceViewMessage?,
)
