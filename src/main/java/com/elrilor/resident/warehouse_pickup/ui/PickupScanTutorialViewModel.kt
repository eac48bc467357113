/*
 * Decides whether the pickup scan tutorial shows by combining the use case's Boolean flow with a
 * local dismissed flag: active is true only when the feature is on and dismissed is false.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.warehouse_pickup.domain.PickupScanTutorialUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class PickupScanTutorialViewModel(
    useCase: PickupScanTutorialUseCase
) : ViewModel() {

    val _dismissed = MutableStateFlow(false)

    /**
     * The use case is collected only while state has subscribers, and state reports inactive until
     * it first emits.
     */
    val state: StateFlow<PickupScanTutorialViewState> = useCase(Unit)
        .combine(_dismissed) { featureActive, dismissed ->
            PickupScanTutorialViewState(
                active = featureActive && !dismissed
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            PickupScanTutorialViewState(active = false)
        )

    interface Factory {
        fun create(): PickupScanTutorialViewModel
    }
}
