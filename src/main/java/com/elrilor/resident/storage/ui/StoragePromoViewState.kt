/*
 * Holds the inputs that decide whether the storage promo appears, and computes showPromo from them
 * once, at construction. The equality, hashing and string methods cover the four constructor
 * values but not showPromo, which follows from those values.
 */
package com.elrilor.resident.storage.ui

class StoragePromoViewState(
    val hasStorage: Boolean,
    val hasSeenPromo: Boolean,
    val buildingName: String?,
    val basePrice: Double?,
) {
    /**
     * All three conditions must hold. For example, true, false and a null name give false.
     * basePrice has no effect.
     */
    val showPromo: Boolean = hasStorage && !hasSeenPromo && buildingName != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoragePromoViewState) return false
        if (hasStorage != other.hasStorage) return false
        if (hasSeenPromo != other.hasSeenPromo) return false
        if (buildingName != other.buildingName) return false
        if (basePrice != other.basePrice) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (hasStorage) 1 else 0
        result = 31 * result + (if (hasSeenPromo) 1 else 0)
        result = 31 * result + (buildingName?.hashCode() ?: 0)
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StoragePromoViewState(hasStorage=$hasStorage, hasSeenPromo=$hasSeenPromo, buildingName=$buildingName, basePrice=$basePrice)"
}
