/*
 * Pop-up-to settings that mark the target as inclusive, so the scheduling destination is removed
 * as well.
 */
package com.elrilor.resident.scheduling.ui

import androidx.navigation.PopUpToBuilder

internal object ClickDonePopUpToInclusiveFirst : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
