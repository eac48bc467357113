/*
 * Handles each package emitted upstream and caches it on the view model. A null package sends a
 * back-navigation event. Otherwise the delivery options are fetched, and a successful fetch caches
 * them and emits the package paired with them downstream. A failed fetch only sends a connection
 * error message and emits nothing, so downstream keeps whatever it last received.
 */
package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.ui.NavigateBack
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewModel.SchedulingStep

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

internal class PackageTransformCollector(private val collector: FlowCollector<Pair<FetchPackage, Map<LocalDate, List<DeliveryWindow>>>>,
                                         private val model: DeliverySchedulingViewModel,
                                         private val navigationStream: NavigationStream)
    : FlowCollector<FetchPackage?> {
    override suspend fun emit(value: FetchPackage?) {
        // Assigned before the null check, so a null package also clears the cached one.
        model.cachedPackage = value
        when (value) {
            null -> navigationStream.sendNavigationEvent(NavigateBack())
            else -> {
                // Options are requested with model.packageId, not with data taken from the emitted
                // package.
                when (val result = model.getDeliveryOptionsUseCase(model.packageId)) {
                    is Result.Error -> model.sendMessage(
                        stringResMessage(R.string.error_connection))
                    is Result.Success -> {
                        model.cachedOptions = result.data
                        // Only the first successful load moves the step to window selection. Later
                        // reloads cache and emit the new options but leave the user's current step
                        // untouched.
                        if (model.initialLoad) {
                            model.initialLoad = false
                            model.schedulingStep.value =
                                SchedulingStep.WINDOW_SELECTION
                        }
                        collector.emit(value to result.data)
                    }
                }
            }
        }
    }
}
