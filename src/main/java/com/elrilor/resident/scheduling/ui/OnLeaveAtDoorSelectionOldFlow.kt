package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase
import com.elrilor.resident.core.domain.LeaveAtDoorWaiverResult
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage

/**
 * Leave At Door Selection Screen.
 * If user selects to not leave at door, continue to the scheduled step.
 * If user selects to leave at door without accepting the terms, show an error.
 * If user selects to leave at door and accepted the terms, get the waiver to display to them
 */
private suspend fun DeliverySchedulingViewModel.onLeaveAtDoorSelectionOldFlow(
    leaveAtDoor: Boolean,
    isTermsChecked: Boolean
) {
    // Leave at door without the terms box falls to the else branch, while declining skips the
    // terms check.
    when {
        // This flow requests the waiver with optIn false, while the new flow passes true.
        leaveAtDoor && isTermsChecked -> when (val result = getLeaveAtDoorWaiverUserCase(GetLeaveAtDoorWaiverUserCase.Params(optIn = false))) {
            is LeaveAtDoorWaiverResult.Error -> {
                schedulingStep.value =
                    DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
                sendMessage(stringResMessage(R.string.generic_errorMessage))
            }
            is LeaveAtDoorWaiverResult.WaiverAccepted ->
                schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.SCHEDULED
            is LeaveAtDoorWaiverResult.WaiverNeeded -> {
                cachedWaiver = result.waiver
                schedulingStep.value =
                    DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_WAIVER
            }
        }
        !leaveAtDoor -> schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.SCHEDULED
        else -> {
            schedulingStep.value =
                DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
            // The user stays on the selection screen until the terms box is checked.
            sendMessage(stringResMessage(R.string.error_acceptLeaveAtDoor))
        }
    }
}
