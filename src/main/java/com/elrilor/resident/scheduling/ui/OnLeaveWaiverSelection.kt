package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import kotlinx.coroutines.launch

private suspend fun DeliverySchedulingViewModel.onLeaveWaiverSelection() {
    when (acceptLeaveAtDoorWaiverUseCase(Unit)) {
        is Result.Success -> viewModelScope.launch {
            onLeaveWaiverSelectionSuccess()
        }
        else -> if (schedulingStep.value == DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_WAIVER) {
            sendMessage(stringResMessage(R.string.generic_errorMessage))
        }
    }
}
