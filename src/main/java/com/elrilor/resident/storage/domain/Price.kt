package com.elrilor.resident.storage.domain

sealed interface Price {
    val id: String

    /**
     * BoxPrice ties one amount and product to a StorageBoxSize; every Price exposes an id.
     */
    data class BoxPrice(
        override val id: String,
        val unitAmountDecimal: Double,
        val productId: String,
        val productName: String,
        val boxType: StorageBoxSize,
        val options: Options
    ) : Price {
        // Placeholder price for the given box size, with fixed dummy values and default options
        constructor(size: StorageBoxSize) : this(
            "id", 10.0, "prodId", "prodName", size, Options()
        )
    }
}
