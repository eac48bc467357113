/*
 * Layout callback that writes the element's position relative to the root layout into a shared
 * MutableState, overwriting the previous value on each call so readers see the latest offset.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class HowItWorksPositionTracker(
    private val howItWorksOffset: MutableState<Offset>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        with(coordinates) {
            howItWorksOffset.value = positionInRoot()
        }
    }
}
