package com.elrilor.resident.storage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.storage.domain.GetBuildingUseCase
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase
import com.elrilor.resident.storage.domain.HasStorageUseCase
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class StoragePromoViewModel @AssistedInject constructor(
  private val prefManager: PrefManager,
  hasStorageUseCase: HasStorageUseCase,
  getStorageFeatureUseCase: GetStorageFeatureUseCase,
  getBuildingUseCase: GetBuildingUseCase,
  navigationStream: NavigationStream
) : ViewModel(), NavigationStream by navigationStream {
  @AssistedFactory
  interface Factory {
    fun create(): StoragePromoViewModel
  }

  /**
   * Seeded once from prefManager when the view model is created.
   */
  private val promoSeen = MutableStateFlow(prefManager.storagePromoSeen)

  /**
   * Persists the seen flag and updates the flow, so the promo is not offered again.
   */
  fun onPromoShown() {
    prefManager.storagePromoSeen = true
    promoSeen.update { true }
  }

  /**
   * combine emits only after all four flows have emitted. Until then the initial state, with null
   * name and price, holds. Eagerly starts collecting at creation, not on first subscriber. While
   * the building can't be had, its name stays null and the promo is not shown.
   */
  val viewState =
    combine(
      promoSeen,
      hasStorageUseCase(Unit),
      getStorageFeatureUseCase(Unit),
      getBuildingUseCase(Unit)
    ) { promoSeen, hasStorage, storageFeature, building ->
      StoragePromoViewState(
        hasStorage,
        promoSeen,
        building.data()?.name,
        9.99
      )
    }.stateIn(
      viewModelScope, SharingStarted.Eagerly,
      StoragePromoViewState(false, false, null, null)
    )
}
