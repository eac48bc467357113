/*
 * Wraps a click callback so openDetailsAction runs only while state.loadingDetails is false;
 * otherwise the call does nothing.
 */
package com.elrilor.resident.packages.ui

class DeliveryStatusOpenDetailsAction(
    private val state: StatusVisualizerViewState,
    private val openDetailsAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!state.loadingDetails) {
            openDetailsAction()
        }
    }
}
