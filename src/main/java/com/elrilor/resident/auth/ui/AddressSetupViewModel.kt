/*
 * Drives an address-setup form in which a resident picks a market, then a building in that market,
 * then a unit in that building, and accepts that building's terms. Three result flows hold the
 * fetched market, building and unit lists, and viewModelState holds the picks, the terms URLs and
 * a submit flag; viewState merges all four into one screen state. Picking a market fetches its
 * buildings, and picking a building fetches its units and terms URLs. Clearing a level also clears
 * every level below it. Fetch failures go through handleError, which logs, messages the user, or
 * resets the whole form.
 */
package com.elrilor.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.auth.data.BuildingStub
import com.elrilor.resident.auth.data.Market
import com.elrilor.resident.auth.data.ResidentialUnit
import com.elrilor.resident.auth.domain.LogoutUseCase
import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.UpdateResidentialUserUseCase
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.StringResourceViewMessage
import com.elrilor.resident.core.ui.ViewMessenger
import com.elrilor.resident.core.ui.ViewModelResult
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.data
import com.elrilor.resident.core.ui.sendMessage
import com.elrilor.resident.core.ui.stringResMessage
import com.elrilor.resident.core.ui.updateResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class AddressSetupViewModel @AssistedInject constructor(
    val logoutUseCase: LogoutUseCase,
    val api: AuthenticatedApi,
    val updateResidentialUserUseCase: UpdateResidentialUserUseCase,
    viewMessenger: ViewMessenger,
    navigationStream: NavigationStream,
    @param:Assisted val initialSetup: Boolean,
) : ViewModel(),
    ViewMessenger by viewMessenger,
    NavigationStream by navigationStream {

    /**
     * Holds the user's picks for the form. The terms URLs come from the building fetch and are not
     * needed for setupReady.
     */
    data class ViewModelState(
        val selectedMarket: Market?,
        val selectedBuilding: BuildingStub?,
        val buildingTermsUrl: String?,
        val buildingPrivacyPolicyUrl: String?,
        val termsAccepted: Boolean,
        val selectedUnit: ResidentialUnit?,
        val inFlight: Boolean,
    ) {
        /**
         * Computed when the object is built, so each copy made in update gets a fresh value. For
         * example, all three picks with termsAccepted true but inFlight true gives false.
         */
        val setupReady: Boolean =
            selectedMarket != null &&
                selectedBuilding != null &&
                selectedUnit != null &&
                termsAccepted &&
                !inFlight
    }

    /**
     * Markets start flagged true, matching the Loading markets in the initial view state, since
     * init fetches them at once. Buildings and units start idle until a parent is picked.
     */
    private val marketState = MutableStateFlow(ViewModelResult(emptyList<Market>(), true))
    private val buildingState = MutableStateFlow(ViewModelResult(emptyList<BuildingStub>(), false))
    private val unitState = MutableStateFlow(ViewModelResult(emptyList<ResidentialUnit>(), false))
    /**
     * Public and mutable so the extension functions in sibling files can read the picks and set
     * inFlight.
     */
    val viewModelState = MutableStateFlow(ViewModelState(null, null, null, null, false, null, false))

    /**
     * Emits whenever any of the four flows changes, and runs upstream only while collected. The
     * stateIn initial value mirrors the starting flows, so the screen shows loading markets before
     * the first combined emission.
     */
    val viewState: StateFlow<AddressSetupViewState> = combine(
        marketState,
        buildingState,
        unitState,
        viewModelState,
    ) { markets, buildings, units, extra ->
        AddressSetupViewState(
            markets = markets.getViewResult(),
            buildings = buildings.getViewResult(),
            units = units.getViewResult(),
            buildingTermsUrl = extra.buildingTermsUrl,
            buildingPrivacyPolicyUrl = extra.buildingPrivacyPolicyUrl,
            setupReady = extra.setupReady,
            initialSetup = initialSetup,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        AddressSetupViewState(
            markets = ViewResult.Loading(emptyList()),
            buildings = ViewResult.Success(emptyList()),
            units = ViewResult.Success(emptyList()),
            buildingTermsUrl = null,
            buildingPrivacyPolicyUrl = null,
            setupReady = false,
            initialSetup = initialSetup,
        )
    )

    init {
        // Starts the market fetch as soon as the view model exists, before any screen collects
        // viewState.
        getMarkets()
    }

    /**
     * Dagger supplies the injected dependencies, and the caller passes initialSetup, which is only
     * copied into each view state.
     */
    @AssistedFactory
    interface Factory {
        fun create(initialSetup: Boolean): AddressSetupViewModel
    }

    // Auth failures and unexpected nulls reset the form; connection failures offer a retry.
    internal fun handleError(e: Exception, message: String) = when (e) {
        is HttpException -> {
            Timber.e(e, message)
            // Any HTTP error status gets the authentication message here and leaves the lists and
            // picks untouched.
            sendMessage(stringResMessage(R.string.addressSetup_error_authentication))
        }

        is NullPointerException -> {
            // The lists are emptied before getMarkets refetches markets, and all picks and terms
            // are then cleared. The user starts over from market selection.
            Timber.e(e, message)
            marketState.updateResult(emptyList<Market>())
            buildingState.updateResult(emptyList<BuildingStub>())
            unitState.updateResult(emptyList<ResidentialUnit>())
            getMarkets()
            sendMessage(stringResMessage(R.string.addressSetup_error_illegalState))
            viewModelState.update {
                it.copy(
                    selectedMarket = null,
                    selectedBuilding = null,
                    buildingTermsUrl = null,
                    buildingPrivacyPolicyUrl = null,
                    termsAccepted = false,
                    selectedUnit = null,
                )
            }
        }

        is java.io.IOException -> sendMessage(
            StringResourceViewMessage(
                message = StringResource.SingleString(R.string.error_connection),
                actionLabel = StringResource.SingleString(R.string.error_connection_actionRetry),
                action = ::onRetryConnection,
            )
        )

        else -> Timber.e(e, message)
    }

    /**
     * Refetches markets only when that list is empty, then reloads each lower level from the
     * current picks. For example, with market 3 picked and no building, buildings for market 3 are
     * fetched, while getUnits(null) clears the units and terms.
     */
    private fun onRetryConnection() {
        if (marketState.data.isEmpty()) getMarkets()
        val vmState = viewModelState.value
        getBuildings(vmState.selectedMarket?.marketId)
        getUnits(vmState.selectedBuilding?.buildingId)
    }

    // A new market invalidates the building and unit picked under the previous one.
    fun onMarketSelected(marketId: Long?) {
        // A null id, or one not in the loaded list, leaves selectedMarket null.
        viewModelState.update {
            it.copy(
                selectedMarket = marketState.data.find { market -> market.marketId == marketId },
                selectedBuilding = null,
                selectedUnit = null,
            )
        }
        // Reloads or clears buildings for the new id, which also cascades into units when the id
        // is null.
        getBuildings(marketId)
    }

    fun onBuildingSelected(buildingId: Long?) {
        // A building id missing from the loaded list leaves selectedBuilding null, and setupReady
        // then stays false.
        viewModelState.update {
            it.copy(
                selectedBuilding = buildingState.data.find { building -> building.buildingId == buildingId },
                selectedUnit = null,
                // Acceptance applied to the previous building's terms.
                termsAccepted = false,
            )
        }
        // Also refreshes the terms and privacy URLs, since they come from the same building
        // response.
        getUnits(buildingId)
    }

    /**
     * A unit pick changes nothing else; an unknown id clears selectedUnit.
     */
    fun onUnitSelected(unitId: Long?) {
        viewModelState.update {
            it.copy(selectedUnit = unitState.data.find { unit -> unit.buildingUnitId == unitId })
        }
    }

    fun onTermsAccepted(accepted: Boolean) {
        // Only this call sets termsAccepted true. Building changes and null-building clears reset
        // it.
        viewModelState.update { it.copy(termsAccepted = accepted) }
    }

    /**
     * A null market clears buildings and calls getUnits(null), so units and terms URLs clear as
     * well.
     */
    fun getBuildings(marketId: Long?) {
        if (marketId == null) {
            buildingState.updateResult(emptyList<BuildingStub>())
            getUnits(null)
            return
        }
        viewModelScope.launch {
            // The loading flag is set inside the coroutine, just before the request.
            buildingState.update { it.loading() }
            try {
                buildingState.updateResult(api.getBuildings(marketId))
            } catch (e: Exception) {
                // Empties the list before handling the error, so buildings from an earlier market
                // do not stay on screen.
                buildingState.updateResult(emptyList<BuildingStub>())
                handleError(e, "failed to get buildings")
            }
        }
    }

    fun getUnits(buildingId: Long?) {
        if (buildingId == null) {
            unitState.updateResult(emptyList<ResidentialUnit>())
            // With no building there are no terms to show, so the URLs and acceptance are cleared
            // together.
            viewModelState.update {
                it.copy(
                    buildingTermsUrl = null,
                    buildingPrivacyPolicyUrl = null,
                    termsAccepted = false,
                )
            }
            return
        }
        viewModelScope.launch {
            unitState.update { it.loading() }
            try {
                val building = api.getBuildingSuspending(buildingId)
                // A building whose units field is null shows an empty unit list.
                unitState.updateResult(building.units ?: emptyList())
                // The terms URLs are set only after the units succeed; on failure the previous
                // URLs stay.
                viewModelState.update {
                    it.copy(
                        buildingTermsUrl = building.residentTermsAndConditionsUrl,
                        buildingPrivacyPolicyUrl = building.residentPrivacyPolicyUrl,
                    )
                }
            } catch (e: Exception) {
                unitState.updateResult(emptyList<ResidentialUnit>())
                handleError(e, "failed getting units")
            }
        }
    }

    /**
     * Markets are shown sorted by marketName.
     */
    fun getMarkets() {
        viewModelScope.launch {
            try {
                // Setting loading inside the try means any failure still ends in an empty,
                // non-loading list through the catch.
                marketState.update { it.loading() }
                marketState.updateResult(api.getMarkets().sortedBy { it.marketName })
            } catch (e: Exception) {
                marketState.updateResult(emptyList<Market>())
                handleError(e, "failed to get markets")
            }
        }
    }
}
