package com.elrilor.resident.warehouse_pickup.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.FlowUseCase
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PickupScanTutorialUseCase(
  private val getPackagesGroupsUseCase: GetPackageGroupsUseCase,
  dispatcher: CoroutineDispatcher,
  private val prefManager: PrefManager
) : FlowUseCase<Unit, Boolean>(dispatcher) {

  override fun execute(parameters: Unit): Flow<Boolean> {

    // The flag is read once per execute call; when it is already off, packages are never queried.
    return if (prefManager.showPickupScanTutorial) {
      // onEach clears the flag after the first true, so later executes (new view models) emit
      // false and the tutorial shows at most once; this flow keeps it up until it is dismissed.
      getPackagesGroupsUseCase(GetPackageGroupsUseCase.Params.Current)
          .map { it.any { group -> group.status == DeliveryStatus.PICKUP_REQUESTED } }
          .onEach { it.takeIf { it }?.let { prefManager.showPickupScanTutorial = false } }
          .distinctUntilChanged()
    } else {
      MutableStateFlow(false).asStateFlow()
    }
  }
}
