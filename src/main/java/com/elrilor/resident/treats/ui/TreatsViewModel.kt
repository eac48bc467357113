/*
 * Turns the treats use case's stream into a StateFlow of TreatsViewState for the UI, and exposes
 * an ExternalLinkNavigator for opening links.
 */
package com.elrilor.resident.treats.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.utils.ExternalLinkNavigator
import com.elrilor.resident.treats.domain.GetTreatsUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TreatsViewModel(
    val externalLinkNavigator: ExternalLinkNavigator,
    treatsUseCase: GetTreatsUseCase,
) : ViewModel() {

    /**
     * create takes no arguments, so the implementation must supply the navigator and the use case.
     */
    fun interface Factory {
        fun create(): TreatsViewModel
    }

    /**
     * Collection starts Eagerly in viewModelScope when the view model is created and stops when it
     * is cleared. Readers see an empty list until the first emission.
     */
    val viewState: StateFlow<TreatsViewState> =
        treatsUseCase(GetTreatsUseCase.Params.LoadAll)
            .map { TreatsViewState(it.treats) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = TreatsViewState(emptyList())
            )
}
