/*
 * Constraint block that pins an element to the parent's end with a 16 dp margin.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderBottomConstraints(
    private val header: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(contraints: ConstrainScope) {
        // Top and bottom both link to header.bottom, which centres the element vertically on that
        // edge.
        contraints.top.linkTo(header.bottom)
        contraints.end.linkTo(contraints.parent.end, 16.dp)
        contraints.bottom.linkTo(header.bottom)
    }
}
