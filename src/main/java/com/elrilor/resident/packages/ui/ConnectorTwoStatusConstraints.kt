/*
 * Places a status element in a ConstraintLayout, centred vertically in the parent and horizontally
 * between connectorTwo's end and the parent's end.
 */
package com.elrilor.resident.packages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConnectorTwoStatusConstraints(
    private val connectorTwo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(connectorTwo.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
