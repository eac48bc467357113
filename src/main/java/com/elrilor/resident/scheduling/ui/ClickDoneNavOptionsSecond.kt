/*
 * Navigation options that pop back to and including this package's scheduling route, used when
 * opening the oversize confirmation screen.
 */
package com.elrilor.resident.scheduling.ui

import androidx.navigation.NavOptionsBuilder

internal class ClickDoneNavOptionsSecond(
    private val viewModel: DeliverySchedulingViewModel,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo("scheduling/${viewModel.packageId}", ClickDonePopUpToInclusiveSecond)
        }
    }
}
