package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase
import com.elrilor.resident.core.domain.LeaveAtDoorWaiverResult
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage

/**
 * Leave At Door Selection Screen.
 * If user selects to not leave at door, store the selection and move to the at home waiver step.
 * If user selects to leave at door, get the waiver to display to them
 */
private suspend fun DeliverySchedulingViewModel.onLeaveAtDoorSelectionNewFlow(leaveAtDoor: Boolean) {
    // The selection is stored before the waiver lookup, so it is kept even if the lookup fails.
    leaveSelection.value = leaveAtDoor
    if (!leaveAtDoor) {
        schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.AT_HOME_WAIVER
    } else {
        val result = getLeaveAtDoorWaiverUserCase(
            GetLeaveAtDoorWaiverUserCase.Params(
                optIn = true
            )
        )
        when (result) {
            is LeaveAtDoorWaiverResult.Error -> {
                // On error the user returns to the selection screen and gets a generic message.
                schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
                sendMessage(stringResMessage(R.string.generic_errorMessage))
            }
            is LeaveAtDoorWaiverResult.WaiverAccepted -> {
            }
            is LeaveAtDoorWaiverResult.WaiverNeeded -> {
                // The waiver is cached so the waiver step can display it.
                cachedWaiver = result.waiver
                schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_WAIVER
            }
        }
    }
}
