/*
 * Holds what a delivery status display shows: a flow mode, which of five stages are active, a
 * status text with three detail texts, and a loading flag.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.core.ui.StringResource

data class StatusVisualizerViewState(
    val mode: StatusFlowMode,
    val receivedActive: Boolean,
    val scheduledActive: Boolean,
    val enRouteActive: Boolean,
    val pickupActive: Boolean,
    val deliveredActive: Boolean,
    val statusText: StringResource,
    val statusDetailOne: StringResource,
    val statusDetailTwo: StringResource,
    val statusDetailThree: StringResource,
    val loadingDetails: Boolean,
)
