/*
 * Anchors the element after connectorThree, constraining it from connectorThree's end to the
 * parent's end and centring it vertically.
 */
package com.elrilor.resident.packages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DeliveryStatusEndConstraints(
    private val connectorThree: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(connectorThree.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
