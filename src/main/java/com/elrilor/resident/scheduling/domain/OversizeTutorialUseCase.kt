/*
 * Emits whether the oversize tutorial should be shown, and recomputes it whenever the current
 * package groups or the oversize-scheduling flag emit. The groups are flattened into one list and
 * checked under a rule that depends on the flag. The combine block runs on computationDispatcher,
 * and distinctUntilChanged drops repeated values so collectors see only changes.
 */
package com.elrilor.resident.scheduling.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.PackageType
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class OversizeTutorialUseCase @Inject constructor(
    private val getPackagesGroupsUseCase: GetPackageGroupsUseCase,
    private val scheduleOversizeFeatureUseCase: ScheduleOversizeFeatureUseCase,
    private val prefManager: PrefManager,
    dispatcher: CoroutineDispatcher,
    private val computationDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit,Boolean>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Boolean> = getPackagesGroupsUseCase(GetPackageGroupsUseCase.Params.Current)
        .combine(scheduleOversizeFeatureUseCase(Unit)){ packages, isOversizeSchedulingEnabled ->
            val allPackages = mutableListOf<FetchPackage>()
            for (group in packages) {
                allPackages.addAll(group.packages)
            }
            // Flag on: true while any received package has the oversize type, with no preference
            // involved.
            if (isOversizeSchedulingEnabled) {
                allPackages.any { it.status == DeliveryStatus.RECEIVED && it.fetchPackageType == PackageType.OVERSIZE }
            } else {
                // Flag off: true only while isFirstOversize is set and a received special-delivery
                // package exists. The first true result clears the preference, so later emissions
                // give false. Because && short-circuits, the scan and the also block are skipped
                // once the preference is false.
                prefManager.isFirstOversize && allPackages.any {
                    it.packageDeliveryPreference == DeliveryPreference.SPECIAL_DELIVERY
                            && it.status == DeliveryStatus.RECEIVED
                }.also {
                    if (it) {
                        prefManager.isFirstOversize = false
                    }
                }
            }
        }.flowOn(computationDispatcher).distinctUntilChanged()
}
