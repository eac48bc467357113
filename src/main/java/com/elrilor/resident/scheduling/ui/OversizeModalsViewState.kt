/*
 * Holds whether the oversize tutorial shows and which style applies.
 */
package com.elrilor.resident.scheduling.ui

data class OversizeModalsViewState(
    val infoShown: Boolean,
    val useNewStyle: Boolean,
)
