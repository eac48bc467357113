/*
 * Drives the storage coupon promo card. It turns the promo-needed flow into a view state and
 * handles the card's claim, dismiss and view actions. Each action logs an analytics event with the
 * user id inside a viewModelScope coroutine. Claim and dismiss also mark the promo dismissed;
 * claim then caches the coupon code and navigates to storage.
 */
package com.elrilor.resident.storage.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.navigateViaNavBar
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase
import com.elrilor.resident.storage.domain.GetStorageCouponPromoNeededUseCase
import com.elrilor.resident.storage.domain.SetStorageCouponPromoDismissedUseCase
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StoragePromoCardsViewModel @AssistedInject constructor(
  private val cacheCouponCodeUseCase: CacheCouponCodeUseCase,
  private val setStorageCouponPromoDismissedUseCase: SetStorageCouponPromoDismissedUseCase,
  getStorageCouponPromoNeededUseCase: GetStorageCouponPromoNeededUseCase,
  navigationStream: NavigationStream
) : ViewModel(), NavigationStream by navigationStream {
  @AssistedFactory
  interface Factory {
    fun create(): StoragePromoCardsViewModel
  }

  /**
   * The card stays hidden until the use case first emits, and WhileSubscribed stops collecting
   * upstream once the UI has no subscribers.
   */
  val state =
    getStorageCouponPromoNeededUseCase(Unit)
      .map(::StoragePromoCardsViewState)
      .stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), StoragePromoCardsViewState(false)
      )

  fun onClickClaim() {
    viewModelScope.launch {
      val bundle = Bundle()
      bundle.putString("userId", AnalyticsUtil.userId)
      AnalyticsUtil.firebaseAnalytics.logEvent("on_demand_storage_banner_promo_tapped", bundle)
      // Dismissal is recorded before the code is cached and navigation runs, since these suspend
      // calls run in order within the one coroutine.
      setStorageCouponPromoDismissedUseCase(Unit)
      // This is the same code that the view state shows by default.
      cacheCouponCodeUseCase("1FREE")
      navigateViaNavBar("storage")
    }
  }

  fun onDismissedCouponPromo() {
    viewModelScope.launch {
      val bundle = Bundle()
      bundle.putString("userId", AnalyticsUtil.userId)
      AnalyticsUtil.firebaseAnalytics.logEvent("on_demand_storage_banner_dismissed", bundle)
      setStorageCouponPromoDismissedUseCase(Unit)
    }
  }

  /**
   * This action only logs the event and leaves the promo state unchanged.
   */
  fun onViewedCoupon() {
    viewModelScope.launch {
      val bundle = Bundle()
      bundle.putString("userId", AnalyticsUtil.userId)
      AnalyticsUtil.firebaseAnalytics.logEvent("on_demand_storage_banner", bundle)
    }
  }
}
