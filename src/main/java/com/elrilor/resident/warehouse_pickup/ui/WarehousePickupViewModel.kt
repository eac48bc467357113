/*
 * Holds the warehouse pickup screen's state for the UI. Non-null warehouses from the repository go
 * through WarehouseStateFlow, which maps each one to a WarehousePickupViewState. That flow is then
 * shared as a StateFlow in viewModelScope. The view model passes itself into the flow so the
 * collector can read its locale when naming weekdays.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.core.ui.MapLauncher
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class WarehousePickupViewModel(
    val repo: WarehouseRepo,
    val mapLauncher: MapLauncher,
    val locale: Locale,
    timeFormatter: DateTimeFormatter
) : ViewModel() {

    /**
     * filterNotNull drops null warehouse emissions, so no view state is built until a real
     * warehouse arrives.
     */
    val _state = WarehouseStateFlow(
        repo.warehouse.filterNotNull(), timeFormatter, this
    )

    /**
     * With Lazily, upstream collection starts at the first subscriber and then stays active for
     * the life of viewModelScope. Until then, readers see the default state: open, with empty
     * change time and address.
     */
    val state: StateFlow<WarehousePickupViewState> = _state.stateIn(
        viewModelScope, SharingStarted.Lazily, WarehousePickupViewState()
    )

    /**
     * Builds view models with no arguments, so an implementation has to supply the repository, map
     * launcher, locale and formatter itself.
     */
    interface Factory {
        fun create(): WarehousePickupViewModel
    }
}
