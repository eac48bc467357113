/*
 * Controls the support button's visibility, its extended state and whether it can start a call,
 * and keeps the Raldatro chat user in step with the app's active user. Three private flags
 * (signed-in, route shown, extended) are combined with the concierge feature data into
 * buttonViewState. The init block sets the signed-in flag on each active-user emission, then
 * registers the user with Raldatro or clears its stored session. It also starts a timer that
 * collapses the button. onRouteChanged sets the route flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elrilor.resident.support.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.app.ui.RouteUsesBottomNavLookup
import com.elrilor.resident.core.domain.RaldatroUtils
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.support.domain.ConciergeDataUseCase
import com.raldatro.androidchatsdk.Raldatro
import com.raldatro.androidchatsdk.internal.analytics.domain.AnalyticsEventEnum
import com.raldatro.androidchatsdk.internal.analytics.domain.SnowPlowApiCallEvent
import com.raldatro.androidchatsdk.internal.storage.Storage
import com.raldatro.androidchatsdk.models.User
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class SupportViewModel @AssistedInject constructor(
    private val bottomNavLookup: RouteUsesBottomNavLookup,
    userDataRepo: UserDataRepo,
    conciergeDataUseCase: ConciergeDataUseCase,
    private val raldatroUtils: RaldatroUtils,
) : ViewModel() {

    private val authState = MutableStateFlow(false)
    private val shownState = MutableStateFlow(false)
    private val isExtended = MutableStateFlow(true)

    /**
     * The button shows only when both the signed-in and route flags are true.
     * canLaunchFetchSupport is true only when callingEnabled is exactly true, so a null feature
     * gives false. Eager sharing starts collecting, including conciergeDataUseCase, as soon as the
     * view model is built, and the initial value is hidden, extended and unable to call.
     */
    val buttonViewState = combine(
        authState,
        shownState,
        isExtended,
        conciergeDataUseCase(Unit)
    ) { isAuth, shown, extended, conciergeFeature ->
        SupportButtonViewState(
            showButton = isAuth && shown,
            isExtended = extended,
            canLaunchFetchSupport = conciergeFeature?.callingEnabled == true,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SupportButtonViewState(false, true, false)
    )

    init {
        userDataRepo.activeUserFlow
            .onEach { user -> authState.value = user?.residentialUser != null }
            .onEach { user ->
                val fullName = user?.fullName
                val email = user?.email

                // Both name and email are needed, so a user with an email but a null fullName
                // falls into the else branch and has the stored session cleared as if logged out.
                if (fullName != null && email != null) {
                    try {
                        Raldatro.setUser(raldatroUtils.context, User(email, fullName))
                        Timber.d("Raldatro.setUser() Okay!")
                    } catch (e: Exception) {
                        Timber.e("Raldatro.setUser() Failed!")
                    }
                } else {
                    // No signed-in user: clear the stored support session and report the logout
                    val context = raldatroUtils.context
                    Storage.unregisterDeviceID(context.applicationContext)
                    Storage.deleteUser(context.applicationContext)
                    Storage.clearMessages(context)
                    Raldatro.analyticsService.track(
                        context,
                        SnowPlowApiCallEvent(AnalyticsEventEnum.Logout),
                        Raldatro.getAnalyticsContext(context),
                    )
                }
            }
            .launchIn(viewModelScope)
        // This runs once, 7000 ms after construction, whatever the route. It is cancelled along
        // with viewModelScope if the view model is cleared first.
        viewModelScope.launch {
            delay(7000L)
            isExtended.value = false
        }
    }

    /**
     * Shows the button only on the routes that show the bottom bar.
     */
    fun onRouteChanged(route: String?) {
        // A null route is passed to the lookup unchanged.
        shownState.value = bottomNavLookup(route)
    }

    @AssistedFactory
    interface Factory {
        /**
         * create takes no arguments, so every constructor dependency comes from injection.
         */
        fun create(): SupportViewModel
    }
}
