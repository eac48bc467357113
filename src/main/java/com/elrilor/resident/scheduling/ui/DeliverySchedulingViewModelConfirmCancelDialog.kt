package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.R

suspend fun DeliverySchedulingViewModel.confirmCancelDialog() {
    val result = cancelPackageUseCase(packageId)
    // A failed cancel shows an error and returns to window selection. Only success reaches
    // CANCELED.
    val step = if (result is Result.Error) {
        sendMessage(stringResMessage(R.string.generic_errorMessage))
        DeliverySchedulingViewModel.SchedulingStep.WINDOW_SELECTION
    } else {
        DeliverySchedulingViewModel.SchedulingStep.CANCELED
    }
    schedulingStep.value = step
}
