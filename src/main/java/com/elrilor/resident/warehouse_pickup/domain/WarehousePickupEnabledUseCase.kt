package com.elrilor.resident.warehouse_pickup.domain

/** true if warehouse pickup is currently enabled */
class WarehousePickupEnabledUseCase(
    private val warehouseRepo: WarehouseRepo
) : () -> Boolean {
    /**
     * Reads the repo flag on every call, so callers see flag changes without re-creating this.
     */
    override operator fun invoke(): Boolean {
        return warehouseRepo.warehousePickupEnabled
    }
}
