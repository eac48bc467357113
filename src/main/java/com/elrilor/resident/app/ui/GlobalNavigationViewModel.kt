/*
 * Turns a storage coupon deep link into navigation. The coupon is cached at once, and the method
 * then waits for a loaded user and a freshly computed storage flag before it emits the storage
 * route. That route goes out on the delegated NavigationStream, which the app shell applies to its
 * navController.
 */
package com.elrilor.resident.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.navigate
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase
import com.elrilor.resident.storage.domain.HasStorageUseCase
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Navigation that does not belong to one screen: a storage coupon link.
 */
class GlobalNavigationViewModel(
    private val hasStorageUseCase: HasStorageUseCase,
    private val cacheCouponCodeUseCase: CacheCouponCodeUseCase,
    private val userDataUseCase: UserDataUseCase,
    navigationStream: NavigationStream,
) : ViewModel(), NavigationStream by navigationStream {

    /**
     * Keeps the coupon for the storage cart, then opens storage once a user is loaded, if that
     * user's building has storage.
     */
    fun onStorageCoupon(couponCode: String) {
        // The coupon is cached before any waiting, so it is kept even when no navigation follows.
        cacheCouponCodeUseCase(couponCode)
        viewModelScope.launch {
            // This suspends until a non-null user arrives. If none ever does, the coroutine waits
            // until viewModelScope is cancelled.
            userDataUseCase(Unit).filterNotNull().first()
            // The first value is the cached flag; the next one is computed from the loaded user.
            if (hasStorageUseCase(Unit).drop(1).first()) {
                navigate(RootNavigation.Storage.route)
            }
        }
    }

    /**
     * Dagger provides this factory through the app component, and the shell's componentFactory
     * calls create().
     */
    fun interface Factory {
        fun create(): GlobalNavigationViewModel
    }
}
