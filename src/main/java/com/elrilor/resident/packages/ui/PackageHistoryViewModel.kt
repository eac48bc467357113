/*
 * Backs the package history screen with one MutableStateFlow that is exposed read-only as state
 * and changed only through update and copy. On construction it collects the history stream of
 * package groups. Each emission becomes dated list items, an empty-data flag and a refreshed flag,
 * and the raw groups are cached. showDetails fills the details panel in two stages, first with
 * basic details and then with the richer result built from them. refresh runs the refresh use case
 * and then marks the state refreshed. Navigation calls are delegated to the injected
 * NavigationStream.
 */
package com.elrilor.resident.packages.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase
import com.elrilor.resident.packages.domain.PackageDetailsUseCase
import com.elrilor.resident.packages.domain.PackageGroup
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PackageHistoryViewModel(
    private val packageGroupsUseCase: GetPackageGroupsUseCase,
    private val refreshContentUseCase: RefreshPackagesUseCase,
    private val packageGroupToViewStateTransformer: PackageGroupToViewStateTransformer,
    private val packageDetailsUseCase: PackageDetailsUseCase,
    private val packageDetailsToViewStateTransformer: PackageDetailsToViewStateTransformer,
    private val dateFormatter: DateTimeFormatter,
    navigationStream: NavigationStream,
) :
    ViewModel(),
    NavigationStream by navigationStream {
    interface Factory {
        fun create(): PackageHistoryViewModel
    }

    /**
     * refreshed starts false and becomes true only after the first history emission or after a
     * refresh attempt ends, whether or not it succeeded.
     */
    internal val _state = MutableStateFlow(
        PackageHistoryViewState(
            showEmptyData = false,
            items = emptyList(),
            showingDetails = null,
            refreshed = false,
        ),
    )
    val state: StateFlow<PackageHistoryViewState> = _state
    /**
     * Raw groups from the latest history emission, kept next to their view state; only this class
     * can assign it.
     */
    internal var cachedPackages: List<PackageGroup> = emptyList()
        private set

    init {
        viewModelScope.launch {
            // collect keeps running for the life of viewModelScope. Each emission replaces items
            // wholesale, and copy keeps showingDetails as it was; for example, an empty list gives
            // items empty and showEmptyData true.
            packageGroupsUseCase.invoke(GetPackageGroupsUseCase.Params.History)
                .collect { packages ->
                    _state.update { existingState ->
                        existingState.copy(
                            items = packages.map { packageGroup ->
                                PackageHistoryItemState(
                                    dateDisplay = dateFormatter.format(packageGroup.date),
                                    packageGroupSwitcherViewState = packageGroupToViewStateTransformer(packageGroup),
                                )
                            },
                            showEmptyData = packages.isEmpty(),
                            refreshed = true,
                        )
                    }
                    // Assigned only after the state update for the same emission.
                    cachedPackages = packages
                }
        }
    }

    /**
     * Each call launches its own coroutine, so two quick calls can overlap and the one that
     * finishes last sets showingDetails.
     */
    fun showDetails(packageGroup: PackageGroup, fetchPackage: FetchPackage) {
        viewModelScope.launch {
            packageDetailsUseCase.invoke(
                PackageDetailsUseCase.Params.BasicDetails(packageGroup, fetchPackage),
            ).let { packageDetails ->
                _state.update { state ->
                    state.copy(showingDetails = packageDetailsToViewStateTransformer(packageDetails))
                }
                // The second call takes the basic result as its input, and this lambda returns
                // what it gives, so the next let publishes the fuller details.
                packageDetailsUseCase.invoke(
                    PackageDetailsUseCase.Params.AdditionalDetails(packageDetails),
                )
            }.let { packageDetails ->
                _state.update { state ->
                    state.copy(showingDetails = packageDetailsToViewStateTransformer(packageDetails))
                }
            }
        }
    }

    /**
     * refreshed is set once the refresh ends, whether it failed or not: the history list is a
     * StateFlow and does not emit again when nothing changed.
     */
    fun refresh() {
        viewModelScope.launch {
            try {
                refreshContentUseCase(Unit)
            } catch (throwable: Throwable) {
                // A failed refresh keeps the list as it was.
            }
            _state.update { state ->
                state.copy(refreshed = true)
            }
        }
    }
}
