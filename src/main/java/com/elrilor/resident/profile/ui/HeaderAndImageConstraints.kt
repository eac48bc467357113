/*
 * Compose ConstraintLayout block that places an element below header. The element runs from the
 * parent's start to profileImage's start.
 */
package com.elrilor.resident.profile.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderAndImageConstraints(
    private val header: ConstrainedLayoutReference,
    private val profileImage: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(contraints: ConstrainScope) {
        contraints.start.linkTo(contraints.parent.start)
        contraints.top.linkTo(header.bottom)
        contraints.end.linkTo(profileImage.start)
        // fillToConstraints makes the width fill exactly the gap between the start and end links
        // instead of wrapping the content.
        contraints.width = Dimension.fillToConstraints
    }
}
