/*
 * Turns the subscriptions use case's results into screen state, joined with a settable return
 * request, and keeps the newest value in an eagerly started StateFlow. A non-empty success is
 * grouped by local creation day. An empty success navigates to the shop selection route and an
 * error sends a connection message; both leave the subscription map null. Navigation and messages
 * go through the delegated NavigationStream and ViewMessenger, and user data is exposed
 * separately, starting as null.
 */
package com.elrilor.resident.storage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrilor.resident.R
import com.elrilor.resident.app.ui.RootNavigation
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.domain.UserDataUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.NavigationTargetEvent
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.storage.domain.GetSubscriptionsUseCase
import com.elrilor.resident.storage.domain.Subscription
import com.elrilor.resident.storage.ui.StorageOverviewViewState.ReturnRequestType

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the storage overview screen.
 */
class StorageOverviewViewModel @AssistedInject constructor(
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    navigationStream: NavigationStream,
    viewMessenger: ViewMessenger,
    getUserDataUseCase: UserDataUseCase
) : ViewModel(),
    NavigationStream by navigationStream, ViewMessenger by viewMessenger {

    /**
     * Null means no return request; each new value re-runs the combine below with the last
     * subscription result.
     */
    val requestReturnIntent = MutableStateFlow<ReturnRequestType?>(null)
    val userData: StateFlow<UserData?> = getUserDataUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Until the first subscription result arrives, viewState holds the initial state with both
     * fields null.
     */
    val viewState = getSubscriptionsUseCase(Unit)
        .combine(requestReturnIntent) { result: Result<List<Subscription>>, requestType: ReturnRequestType? ->

            val subscriptions = when (result) {
                is Result.Success -> {
                    if (result.data.isNotEmpty()) {
                        result.data
                    } else {
                        // This runs inside the combine, so it fires again whenever
                        // requestReturnIntent changes while the last result is still an empty
                        // success.
                        sendNavigationEvent(
                            NavigationTargetEvent("storage/shop/select") {
                                popUpTo(RootNavigation.Storage.route)
                            }
                        )
                        null
                    }
                }
                is Result.Error -> {
                    // Likewise re-sent on each re-run while the last result is an error.
                    sendMessage(stringResMessage(R.string.error_connection))
                    null
                }
                else -> null
            }?.groupBy {
                // Keys use M/d/yy, with no zero padding, in the device's zone; the map keeps days
                // in the order each first appears in the list.
                it.createdDate
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .format(DateTimeFormatter.ofPattern("M/d/yy"))
            }
            // Any other Result case also yields a null map.
            StorageOverviewViewState(subscriptions, requestType)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            StorageOverviewViewState(null, null)
        )

    @AssistedFactory
    interface Factory {
        fun create(): StorageOverviewViewModel
    }
}
