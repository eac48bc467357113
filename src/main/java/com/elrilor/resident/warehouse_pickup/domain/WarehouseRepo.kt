package com.elrilor.resident.warehouse_pickup.domain

import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.ObjectMapper
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Provides the current warehouse info
 * and whether warehouse pickup is enabled.
 */
class WarehouseRepo(
    private val api: AuthenticatedApi,
    featureFlagRepo: FeatureFlagRepo,
    val ioDispatcher: CoroutineDispatcher,
) {
    var loadRequested = false

    /** Setting an id runs a load that was requested while no id was known. */
    var warhouseId: WarehouseId? = null
        set(value) {
            field = value
            // A new id only triggers a load if an earlier load found no id; otherwise the caller
            // must load.
            if (loadRequested) {
                @OptIn(DelicateCoroutinesApi::class)
                GlobalScope.launch(ioDispatcher) { loadWarehouseInfo() }
            }
        }
    private val _warehouse: MutableStateFlow<Warehouse?> = MutableStateFlow(null)
    val warehouse: StateFlow<Warehouse?> = _warehouse.asStateFlow()

    /**
     * Stays true until the feature flags first emit.
     */
    var warehousePickupEnabled: Boolean = true
        private set

    /**
     * True while any ServiceDelayUserFeature is present.
     */
    val pickupServiceDelayed: Flow<Boolean> = featureFlagRepo.userFeatures
        .map { features ->
            features.values.filterIsInstance<ServiceDelayUserFeature>()
                .firstOrNull() != null
        }

    init {
        val disableWarehousePickupFlag = featureFlagRepo.userFeatures
            .map { features ->
                features.values.filterIsInstance<DisableWarehousePickupUserFeature>()
                    .firstOrNull()
            }

        // Collected in GlobalScope, so the flag keeps updating for as long as the process runs.
        @OptIn(DelicateCoroutinesApi::class)
        disableWarehousePickupFlag.onEach { featureOrNull ->
            // the feature being present disables warehouse pickup
            warehousePickupEnabled = featureOrNull == null
        }.launchIn(GlobalScope)
    }

    /** Load warehouse info.
     * Does nothing if the current warehouse is already loaded; a failed load clears the warehouse. */
    suspend fun loadWarehouseInfo() {
        val warehouseLoaded = warehouse.value?.warehouseId
        if (warehouseLoaded != null && warehouseLoaded == warhouseId) {
            // we already have this warehouse
            return
        }
        // Local copy lets the null check smart-cast and keeps the id fixed while the request runs.
        val warhouseId = this.warhouseId
        if (warhouseId == null) { // nothing to load
            loadRequested = true
            return
        }
        loadRequested = false
        // Any failure in the request or the mapping leaves the warehouse null.
        _warehouse.value = runCatching {
            ObjectMapper.warehouseDtoToDomain(api.getWarehouse(warhouseId.longValue))
        }.getOrNull()
    }
}
