/*
 * Holds reusable composable lambdas: a filled left-chevron icon, and the new-style leave-at-door
 * selection drawn with empty callbacks so it can render without real handlers.
 */
package com.elrilor.resident.scheduling.ui.signature

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsSchedulingLeaveAtDoorSelectionNewStyleKt {
    /**
     * A null content description leaves the chevron without an accessibility label.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = null)
    }

    /**
     * Shows the new style selection with no-op callbacks.
     */
    val lambda_2: @Composable () -> Unit = {
      SchedulingLeaveAtDoorSelectionNewStyle({}, { _, _ -> })
    }
}
