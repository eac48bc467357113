/*
 * Places the element in the span from scheduled's end to enRoute's start, inset 4.dp at each end
 * and centred vertically in the parent.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DeliveryStatusEnRouteConstraints(
    private val scheduled: ConstrainedLayoutReference,
    private val enRoute: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scheduled.end, margin = 4.dp)
        scope.end.linkTo(enRoute.start, margin = 4.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // The width fills that span after margins, so an 80.dp span yields 72.dp.
        scope.width = Dimension.fillToConstraints
    }
}
