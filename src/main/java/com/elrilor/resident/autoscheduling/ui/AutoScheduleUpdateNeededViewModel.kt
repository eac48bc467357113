/*
 * Exposes whether an auto-scheduling update notice should be visible by combining the use case's
 * "needed" flow with a local dismissal flag. The notice is visible only while the use case reports
 * true and dismiss has not been called. State reads false until the combined flow first emits.
 */
package com.elrilor.resident.autoscheduling.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.autoscheduling.domain.GetAutoScheduleUpdateNeededUseCase
import com.elrilor.resident.warehouse_pickup.ui.AutoSchedulingUpdateNeededViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AutoScheduleUpdateNeededViewModel(
    getAutoScheduleUpdateNeededUseCase: GetAutoScheduleUpdateNeededUseCase
) : ViewModel() {

    /**
     * Starts false; only dismiss sets it, and nothing sets it back.
     */
    private val _dismissed = MutableStateFlow(false)

    val state: StateFlow<AutoSchedulingUpdateNeededViewState> =
        combine(
            getAutoScheduleUpdateNeededUseCase.invoke(Unit),
            _dismissed
        ) { needed, isDismissed ->
            AutoSchedulingUpdateNeededViewState(needed && !isDismissed)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = AutoSchedulingUpdateNeededViewState(false)
        )

    /**
     * Hides the notice for the rest of this ViewModel's life.
     */
    fun dismiss() {
        _dismissed.value = true
    }

    interface Factory {
        fun create(): AutoScheduleUpdateNeededViewModel
    }
}
