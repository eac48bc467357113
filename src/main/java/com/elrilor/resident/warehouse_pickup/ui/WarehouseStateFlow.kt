/*
 * Cold flow adapter that turns a stream of warehouses into a stream of view states.
 */
package com.elrilor.resident.warehouse_pickup.ui

import java.time.format.DateTimeFormatter

import com.elrilor.resident.warehouse_pickup.domain.Warehouse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WarehouseStateFlow(
    private val source: Flow<Warehouse>,
    private val timeFormatter: DateTimeFormatter,
    private val model: WarehousePickupViewModel
) : Flow<WarehousePickupViewState> {

    /**
     * Every collect call collects the source again, through a new WarehouseStateCollector bound to
     * that caller.
     */
    override suspend fun collect(collector: FlowCollector<WarehousePickupViewState>) {
        source.collect(WarehouseStateCollector(collector, timeFormatter, model))
    }
}
