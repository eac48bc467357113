/*
 * Picks the new or old leave-at-door selection and hands submit to whichever one renders.
 */
package com.elrilor.resident.scheduling.ui.signature

import androidx.compose.runtime.Composable

@Composable
fun SchedulingLeaveAtDoorSelection(
  useNewStyle: Boolean,
  submit: (saveDefault: Boolean, useDefault: Boolean) -> Unit
) {
  if (useNewStyle)
    // The first callback gets a no-op here, so only submit is acted on.
    SchedulingLeaveAtDoorSelectionNewStyle({}, submit)
  else
    SchedulingLeaveAtDoorSelectionOldStyle(submit)
}
