/*
 * Builds the bottom navigation bar's state and reacts to route changes and screen visits. Sign-in
 * state, a route-driven visibility flag, treats state collected in init and a storage flag are
 * combined into one eagerly started StateFlow. That flow holds a visible flag and a tab list.
 * markScreenVisited clears the new-treat flag in treatsState and passes the treat's id to
 * setTreatViewedUseCase.
 */
package com.elrilor.resident.app.ui

import androidx.compose.material.Badge
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.storage.domain.HasStorageUseCase
import com.elrilor.resident.treats.domain.SetTreatViewedUseCase
import com.elrilor.resident.treats.domain.TreatsBottomNavStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class BottomNavigationViewModel constructor(
    private val setTreatViewedUseCase: SetTreatViewedUseCase,
    userDataRepo: UserDataRepo,
    private val usesBottomNavLookup: RouteUsesBottomNavLookup,
    treatsBottomNavStateUseCase: TreatsBottomNavStateUseCase,
    hasStorageUseCase: HasStorageUseCase
) : ViewModel() {
    companion object {
        /**
         * The map keeps insertion order, so its values set the base tab order. Index 2 below
         * therefore falls between AutoScheduling and Settings.
         */
        val bottomNavScreens = mutableMapOf<String, BottomNavScreen>(
            RootNavigation.PackageOverview.route to RootNavigation.PackageOverview,
            RootNavigation.AutoScheduling.route to RootNavigation.AutoScheduling,
            RootNavigation.Settings.route to RootNavigation.Settings,
            RootNavigation.Profile.route to RootNavigation.Profile
        )
    }

    val authState = userDataRepo.activeUserFlow.map { it?.residentialUser != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val shownState = MutableStateFlow(true)

    /**
     * Starts with no treats, no new treat and no id until the use case emits.
     */
    private val treatsState = MutableStateFlow(TreatsBottomNavState(false, false, null))

    init {
        viewModelScope.launch {
            treatsBottomNavStateUseCase(Unit).collect {
                treatsState.value = it
            }
        }
    }

    val viewState: StateFlow<BottomNavigationViewState> = combine(
        authState,
        shownState,
        treatsState,
        hasStorageUseCase(Unit)
    ) { isAuthed, shown, treatsState, hasStorage ->
        val screens = bottomNavScreens.values.toMutableList()

        // The storage tab takes the slot the treats tab would otherwise use.
        if (hasStorage) {
            // When both storage and treats apply, storage wins, so at most one extra tab is
            // inserted.
            screens.add(2, RootNavigation.Storage)
        } else if (treatsState.hasTreats) {
            screens.add(2, RootNavigation.Treats {
                if (treatsState.isNewTreat) {
                    Badge()
                }
            })
        }

        // Either false input hides the bar; for example, a signed-in user on a route without the
        // bar gives false.
        BottomNavigationViewState(isAuthed && shown, screens)
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        BottomNavigationViewState(
            false,
            bottomNavScreens.values
        )
    )

    /**
     * Shows the bar only on the routes that use it.
     */
    fun onRouteChanged(route: String?) {
        shownState.value = usesBottomNavLookup(route)
    }

    fun markScreenVisited() {
        viewModelScope.launch {
            setTreatViewed()
        }
    }

    private suspend fun setTreatViewed() {
            var treatState = treatsState.value
            // Retries the compare-and-set until the flag is cleared on an unchanged snapshot, so a
            // concurrent update is not lost.
            while (!treatsState.compareAndSet(
                    treatState,
                    treatState.copy(isNewTreat = false)
                )
            ) {
                treatState = treatsState.value
            }

            // Uses the id from the snapshot that was swapped; when there is no id, nothing is
            // reported.
            setTreatViewedUseCase(treatState.treatId ?: return)
    }

    fun interface Factory {
        fun create(
        ): BottomNavigationViewModel
    }
}
