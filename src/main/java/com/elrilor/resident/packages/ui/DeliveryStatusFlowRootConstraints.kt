/*
 * A stateless singleton that pins an element to the parent's start and centres it vertically,
 * leaving its end unconstrained.
 */
package com.elrilor.resident.packages.ui

import androidx.constraintlayout.compose.ConstrainScope

object DeliveryStatusFlowRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
