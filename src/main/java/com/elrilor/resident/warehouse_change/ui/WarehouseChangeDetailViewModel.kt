package com.elrilor.resident.warehouse_change.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.app.ui.RootNavigation
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.navigateViaNavBar
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeAcknowledgeUseCase
import kotlinx.coroutines.launch

/**
 * Backs the warehouse change detail view.
 */
class WarehouseChangeDetailViewModel(
    sharedComponents: WarehouseChangeAddressViewModel,
    private val useCase: WarehouseChangeAcknowledgeUseCase,
    navigationStream: NavigationStream
) : ViewModel(),
    WarehouseChangeAddressViewModel by sharedComponents,
    NavigationStream by navigationStream {

    /**
     * Call when the user accepts the change.
     *
     * Acknowledges the warehouse change, then navigates to the profile screen.
     */
    fun onClickAccept() {
        // Navigation runs only after the acknowledgement returns; if useCase throws, the profile
        // screen is not opened. Clearing the view model cancels both steps.
        viewModelScope.launch {
            useCase(Unit)
            navigateViaNavBar(RootNavigation.Profile.route)
        }
    }

    /**
     * Creates instances of the [WarehouseChangeDetailViewModel]
     */
    interface Factory {
        /**
         * @return A [WarehouseChangeDetailViewModel] with new instances of the dependencies
         * or any shared instances.
         */
        fun create(): WarehouseChangeDetailViewModel
    }
}
