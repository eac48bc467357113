/*
 * Sealed option type: either the WarehousePickup singleton or a DeliveryWindow subclass.
 */
package com.elrilor.resident.packages.data

sealed class DeliveryOption {
    object WarehousePickup : DeliveryOption()
}
