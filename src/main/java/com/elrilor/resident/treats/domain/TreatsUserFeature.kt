package com.elrilor.resident.treats.domain

/**
 * All treats the user can claim, and time periods when they are available.
 * @property availableTreats the requested treat meta data.
 */
data class TreatsUserFeature(
    val availableTreats: List<TreatMeta>,
)
