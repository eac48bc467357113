/*
 * Combines the user and building flows into one address view state and exposes a label and text
 * for copying that address. The copy text is read from the state's current value, so it shows
 * whatever was last emitted.
 */
package com.elrilor.resident.warehouse_change.ui

import com.elrilor.resident.auth.data.Building
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.storage.domain.GetBuildingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Implementation of the address view model, built from the user and building data.
 */
class WarehouseChangeAddressViewModelImpl(
    userData: UserDataUseCase,
    buildingData: GetBuildingUseCase,
    dispatcher: CoroutineDispatcher
) : WarehouseChangeAddressViewModel {

    /**
     * Recomputes whenever either flow emits, and absent user or building fields become empty
     * strings. Sharing runs on the given dispatcher only while collected.
     */
    override val state = combine(
        userData(Unit),
        buildingData(Unit)
    ) { user, building ->
        WarehouseAddressChangeViewState(
            name = user?.fullName.orEmpty(),
            buildingName = building.data()?.name.orEmpty(),
            addressOne = user?.residentialUser?.warehouseAddressLine1.orEmpty(),
            addressTwo = user?.residentialUser?.userCode.orEmpty(),
            cityStateZip = user?.residentialUser?.warehouseAddressLine2.orEmpty()
        )
    }.stateIn(
        scope = CoroutineScope(dispatcher),
        started = SharingStarted.WhileSubscribed(),
        initialValue = WarehouseAddressChangeViewState()
    )

    override val copyLabel: String
        get() = "user address"

    /**
     * Joins the name and the three address fields with newlines but leaves out buildingName. If
     * nothing has been emitted yet, it returns just three newlines.
     */
    override val copyContent: String
        get() = with(state.value) {
            "$name" +
                "\n$addressOne" +
                "\n$addressTwo" +
                "\n$cityStateZip"
        }

}
