/*
 * Constrains a layout child to sit in the gap from connectorTwo's end to connectorThree's start,
 * and is applied as a constrainAs lambda.
 */
package com.elrilor.resident.packages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DeliveryStatusConnectorTwoConstraints(
    private val connectorTwo: ConstrainedLayoutReference,
    private val connectorThree: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(connectorTwo.end)
        scope.end.linkTo(connectorThree.start)
        // Tying both top and bottom to the parent keeps it vertically centred.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
