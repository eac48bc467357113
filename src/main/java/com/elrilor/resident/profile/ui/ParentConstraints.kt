/*
 * Pins an element's start, top and end to the parent and leaves its bottom free. As an object, it
 * is shared by every caller.
 */
package com.elrilor.resident.profile.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(contraints: ConstrainScope) {
        contraints.start.linkTo(contraints.parent.start)
        contraints.top.linkTo(contraints.parent.top)
        contraints.end.linkTo(contraints.parent.end)
    }
}
