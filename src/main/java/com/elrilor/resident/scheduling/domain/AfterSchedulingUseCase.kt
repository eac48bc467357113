/*
 * Decides which follow-up screen, if any, to show after a package is scheduled. It takes only the
 * first value of the oversize-scheduling flag and, for pickups, of the warehouse delay flow. It
 * then combines these with the package's type, its delivery preference and the chosen option to
 * pick one AfterSchedulingScreen.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.domain.SuspendUseCase
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.data.PackageType
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class AfterSchedulingUseCase @Inject constructor(
    private val warehouseRepo: WarehouseRepo,
    private val oversizeFeatureUseCase: ScheduleOversizeFeatureUseCase,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<AfterSchedulingUseCase.Params, AfterSchedulingUseCase.AfterSchedulingScreen>(dispatcher) {

    enum class AfterSchedulingScreen {
        SERVICE_DELAY,
        OVERSIZE_CONFIRMATION,
        NONE
    }

    override suspend fun execute(parameters: Params): AfterSchedulingScreen {
        var result: AfterSchedulingScreen = AfterSchedulingScreen.NONE
        val isFeatureActive = oversizeFeatureUseCase(Unit).first()
        val isOversize = parameters.fetchPackage.fetchPackageType == PackageType.OVERSIZE
        val isPickup = parameters.option === DeliveryOption.WarehousePickup
        // With the flag on, an oversize package with any non-pickup option, including null,
        // returns NONE here. This skips the special-delivery confirmation below.
        if (isFeatureActive && isOversize && !isPickup) {
            return result
        }
        if (parameters.fetchPackage.packageDeliveryPreference == DeliveryPreference.SPECIAL_DELIVERY &&
            parameters.option is DeliveryWindow
        ) {
            result = AfterSchedulingScreen.OVERSIZE_CONFIRMATION
        } else if (isPickup) {
            // The delay flow is read only for pickups: a delay gives SERVICE_DELAY, and otherwise
            // the result stays NONE.
            if (warehouseRepo.pickupServiceDelayed.first()) {
                return AfterSchedulingScreen.SERVICE_DELAY
            }
        }
        return result
    }

    data class Params(
        val option: DeliveryOption?,
        val fetchPackage: FetchPackage
    )
}
