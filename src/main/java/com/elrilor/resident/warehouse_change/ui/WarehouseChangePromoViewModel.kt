/*
 * Supplies the promo's visibility state and, through interface delegation, the shared address
 * behaviour and navigation stream. The composable can therefore hand this single object to
 * WarehouseChangeAddressBox and also call launchNavigation on it.
 */
package com.elrilor.resident.warehouse_change.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WarehouseChangePromoViewModel(
  sharedComponents: WarehouseChangeAddressViewModel,
  useCase: WarehouseChangeUseCase,
  navigationStream: NavigationStream
) : ViewModel(),
  WarehouseChangeAddressViewModel by sharedComponents,
  NavigationStream by navigationStream {

  /**
   * WhileSubscribed runs the use case flow only while the UI collects it. The initial false keeps
   * the promo hidden until a real value arrives.
   */
  val shouldShow: StateFlow<Boolean> = useCase(Unit)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

  interface Factory {
    fun create(): WarehouseChangePromoViewModel
  }
}
