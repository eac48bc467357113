package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.scheduling.domain.OversizeTutorialUseCase
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFeatureUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OversizeModalsViewModel(
    oversizeTutorialUseCase: OversizeTutorialUseCase,
    scheduleOversizeFeatureUseCase: ScheduleOversizeFeatureUseCase,
) : ViewModel() {

    interface Factory {
        fun create(): OversizeModalsViewModel
    }

    /**
     * Starts with the tutorial hidden and the old style until both use-case flows have emitted.
     */
    private val _state = MutableStateFlow(OversizeModalsViewState(infoShown = false, useNewStyle = false))
    val state: StateFlow<OversizeModalsViewState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // combine waits for one value from each flow. After that, every new value from either
            // flow rebuilds the whole state, which can override an earlier dismissTutorial. A shown
            // tutorial stays until dismissed: the use case answers false once it has shown.
            combine(
                oversizeTutorialUseCase.execute(Unit),
                scheduleOversizeFeatureUseCase.execute(Unit),
            ) { infoShown, useNewStyle ->
                _state.update { OversizeModalsViewState(infoShown = infoShown || it.infoShown, useNewStyle = useNewStyle) }
            }.collect()
        }
    }

    /**
     * To be invoked once the tutorial has been shown for the first time or otherwise dismissed.
     */
    fun dismissTutorial() {
        // Only infoShown is cleared. The current style is kept.
        _state.update { OversizeModalsViewState(infoShown = false, it.useNewStyle) }
    }
}
