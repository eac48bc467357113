/*
 * Holds the address-setup screen's state: markets, buildings and units, each wrapped in a
 * ViewResult, optional building policy links, and two flags.
 */
package com.elrilor.resident.auth.ui

import com.elrilor.resident.auth.data.BuildingStub
import com.elrilor.resident.auth.data.Market
import com.elrilor.resident.auth.data.ResidentialUnit
import com.elrilor.resident.core.ui.ViewResult

data class AddressSetupViewState(
    val markets: ViewResult<List<Market>>,
    val buildings: ViewResult<List<BuildingStub>>,
    val units: ViewResult<List<ResidentialUnit>>,
    val buildingTermsUrl: String?,
    val buildingPrivacyPolicyUrl: String?,
    val setupReady: Boolean,
    val initialSetup: Boolean,
)
