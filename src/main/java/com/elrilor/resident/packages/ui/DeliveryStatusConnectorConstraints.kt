/*
 * Positions a ConstraintLayout child between two references: its start follows connectorOne's end
 * and its end meets connectorTwo's start, with no margins.
 */
package com.elrilor.resident.packages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DeliveryStatusConnectorConstraints(
    private val connectorOne: ConstrainedLayoutReference,
    private val connectorTwo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(connectorOne.end)
        scope.end.linkTo(connectorTwo.start)
        // Linking both top and bottom to the parent centres it vertically.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
