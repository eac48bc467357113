/*
 * Maps the user-data stream into an IntroViewState held in a StateFlow, and exposes navigation by
 * delegating NavigationStream to the injected instance. Factory lets callers supply
 * onDoneDestination for each instance.
 */
package com.elrilor.resident.intro.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class IntroViewModel(
    userDataUseCase: UserDataUseCase,
    navigationStream: NavigationStream,
    val onDoneDestination: String
) : ViewModel(), NavigationStream by navigationStream {

    interface Factory {
        fun create(onDoneDestination: String): IntroViewModel
    }

    /**
     * Null user data is dropped by mapNotNull, so the state keeps its last value, which starts as
     * all empty strings. Eagerly starts collecting in viewModelScope at construction, not on the
     * first subscriber.
     */
    val viewState: StateFlow<IntroViewState> =
        userDataUseCase(Unit)
            .mapNotNull { userData ->
                userData?.let {
                    val residentialProfile = it.residentialUser

                    // A missing residential profile or field yields empty strings.
                    IntroViewState(
                        userCode = residentialProfile?.userCode.orEmpty(),
                        userName = "${it.firstName} ${it.lastName}",
                        warehouseAddress = residentialProfile?.warehouseAddressLine1.orEmpty(),
                        city = residentialProfile?.warehouseAddressCity.orEmpty(),
                        state = residentialProfile?.warehouseAddressState.orEmpty(),
                        zipcode = residentialProfile?.warehouseAddressPostalCode.orEmpty()
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, IntroViewState("", "", "", "", "", ""))
}
