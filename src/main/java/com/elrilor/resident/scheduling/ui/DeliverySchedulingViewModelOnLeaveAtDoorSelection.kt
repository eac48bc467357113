package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.viewModelScope
import com.elrilor.resident.packages.data.PackageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Implementation of the leave at door business logic
suspend fun DeliverySchedulingViewModel.onLeaveAtDoorSelection(
    leave: Boolean,
    termsChecked: Boolean,
) {
    // Only an oversize package with the feature on takes the new flow. That flow never receives
    // termsChecked.
    if (oversizeFeatureUseCase(Unit)
            .first() &&
        cachedPackage?.fetchPackageType == PackageType.OVERSIZE
    ) {
        viewModelScope.launch {
            onLeaveAtDoorSelectionNewFlow(leave)
        }
    } else {
        // Old flow
        viewModelScope.launch {
            onLeaveAtDoorSelectionOldFlow(leave, termsChecked)
        }
    }
}
