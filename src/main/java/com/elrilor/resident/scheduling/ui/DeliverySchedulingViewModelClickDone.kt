package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.ui.NavigationTargetEvent
import com.elrilor.resident.core.ui.popBackStack
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.scheduling.domain.AfterSchedulingUseCase

/**
 * The use case picks the screen that follows scheduling from the selected option and the package.
 * Any result other than the two handled screens pops back.
 */
suspend fun DeliverySchedulingViewModel.clickDone(pkg: FetchPackage) {
    when (
        afterSchedulingUseCase(
            AfterSchedulingUseCase.Params(
                selectedOption.value,
                pkg,
            ),
        )
    ) {
        AfterSchedulingUseCase.AfterSchedulingScreen.ServiceDelay -> {
            sendNavigationEvent(
                NavigationTargetEvent("serviceDelay") {
                    // The params are built inside the lambda, so they are computed only when the
                    // navigation target runs.
                    serviceDelayNavigation(serviceDelayParams())
                },
            )
        }
        AfterSchedulingUseCase.AfterSchedulingScreen.OverSizeConfirmation -> {
            sendNavigationEvent(
                NavigationTargetEvent("oversizeConfirmation") {
                    oversizeConfirmationNavigation(confirmationParams())
                },
            )
        }
        else -> popBackStack()
    }
}
