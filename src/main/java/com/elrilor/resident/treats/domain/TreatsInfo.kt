package com.elrilor.resident.treats.domain

/**
 * What TreatsRepo publishes: the loaded treats, and whether the user is yet to see a first treat.
 */
data class TreatsInfo(
    val isFirstTreat: Boolean,
    val treats: List<Treat>,
)
