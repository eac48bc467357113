/*
 * Places a status element vertically centred in the parent and horizontally between pickup and
 * delivered, with a 4 dp gap on each side.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PickupStatusConstraints(
    private val pickup: ConstrainedLayoutReference,
    private val delivered: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(pickup.end, margin = 4.dp)
        scope.end.linkTo(delivered.start, margin = 4.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints makes the width span the whole gap between the two links instead of
        // wrapping the content.
        scope.width = Dimension.fillToConstraints
    }
}
