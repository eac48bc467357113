/*
 * Submits the picked market, building and unit, with the current time as terms acceptance and a
 * DO_NOT_LEAVE delivery preference. It then stores the returned user and makes overview the
 * navigation root.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.data.UpdateResidentialUserBody
import com.elrilor.resident.core.ui.navigateAsRoot
import com.elrilor.resident.packages.data.DeliveryPreference
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AddressSetupViewModel.onSetupComplete() {
    viewModelScope.launch {
        // Turns setupReady false while the request runs.
        viewModelState.update { it.copy(inFlight = true) }
        try {
            val vmState = viewModelState.value
            // The non-null assertions rely on every pick being set. A missing pick throws a
            // NullPointerException, which handleError turns into a full form reset.
            val updated = api.updateResidentialUserSuspending(
                UpdateResidentialUserBody(
                    termsAccepted = OffsetDateTime.now(),
                    market = vmState.selectedMarket!!.marketId,
                    buildingId = vmState.selectedBuilding!!.buildingId,
                    buildingUnitId = vmState.selectedUnit!!.buildingUnitId,
                    packageDeliveryPreference = DeliveryPreference.DO_NOT_LEAVE,
                )
            )
            // Runs in its own coroutine, so navigation does not wait for the stored-user update.
            viewModelScope.launch {
                updateResidentialUserUseCase(updated.toDomain())
            }
            navigateAsRoot("overview")
        } catch (e: Exception) {
            // inFlight is cleared only on failure. On success it stays true as the screen is left.
            viewModelState.update { it.copy(inFlight = false) }
            handleError(e, "failed address setup")
        }
    }
}
