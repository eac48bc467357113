/*
 * Holds warehouse change state: the acknowledged address, seeded from preferences and also exposed
 * read-only, and a flag that is true whenever the user's features include a
 * WarehouseChangeUserFeature.
 */
package com.elrilor.resident.warehouse_change.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class WarehouseChangeRepo(
    featureFlagRepo: FeatureFlagRepo,

    val prefManager: PrefManager
) {

    /**
     * Preferences are read only at construction, so any later write must update both preferences
     * and this flow, as the acknowledge use case does.
     */
    val _acknowledgedAddress = MutableStateFlow<String?>(prefManager.acceptedWarehouseAddress)
    val acknowledgedAddress = _acknowledgedAddress.asStateFlow()


    val warehouseChangedFlag: Flow<Boolean> = featureFlagRepo.userFeatures
        .map { it.values.filterIsInstance<WarehouseChangeUserFeature>().firstOrNull() }
        .map { it != null }
}
