/*
 * With two constants, an exhaustive when needs only PICKUP and DELIVERY branches.
 */
package com.elrilor.resident.packages.ui

/**
 * Which stepper the status visualizer draws: the warehouse pickup flow or the delivery flow.
 */
enum class StatusFlowMode {
    PICKUP,
    DELIVERY
}
