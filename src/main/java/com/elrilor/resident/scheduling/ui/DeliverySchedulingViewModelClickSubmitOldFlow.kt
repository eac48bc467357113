package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.R
import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.scheduling.domain.SchedulePackageUseCase

suspend fun DeliverySchedulingViewModel.clickSubmitOldFlow(option: DeliveryOption) {
    val result = schedulingPackageUseCase(
        SchedulePackageUseCase.Params(
            appliedOption = option,
            packageId = packageId,
            null,
        ),
    )
    // The step returns to WINDOW_SELECTION before the result is checked, so on error the user
    // stays on window selection.
    schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.WINDOW_SELECTION
    if (result is Result.Error) {
        sendMessage(
            stringResMessage(R.string.generic_errorMessage),
        )
        return
    }
    // A null or false result counts as not true here.
    if (result.data() == true) {
        val policy = getDeliveryPreferenceUseCase(Unit)
        // The leave-at-door question is skipped if the preference is already LEAVE or the building
        // policy is FETCH_DO_NOT_LEAVE.
        if (policy?.deliveryPreference == DeliveryPreference.LEAVE ||
            policy?.deliveryPolicy == BuildingDeliveryPolicy.FETCH_DO_NOT_LEAVE
        ) {
            schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.SCHEDULED
        } else {
            schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
        }
    } else if (option == DeliveryOption.WarehousePickup) {
        schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.PICKUP
    } else {
        schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.SCHEDULED
    }
}
