/*
 * Shows the current-packages modals one at a time in a fixed order: terms and conditions, the
 * pickup scan tutorial, the oversize modals, then the auto-schedule update dialog. Each view model
 * comes from componentViewModel, which builds it from the app component held in GlobalScope. The
 * modalShown flag is passed down through the function and decides whether each next stage is
 * composed at all. Dismiss callbacks go back to the matching view model, and the oversize confirm
 * path also calls scheduleOversizeDelivery.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrilor.resident.R
import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent
import com.elrilor.resident.autoscheduling.ui.AutoScheduleUpdateNeededViewModel
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.scheduling.ui.OversizeModalsViewModel
import com.elrilor.resident.scheduling.ui.modals.OversizeModals
import com.elrilor.resident.terms.ui.TermsAndConditionsModal
import com.elrilor.resident.terms.ui.TermsAndConditionsViewModel
import com.elrilor.resident.warehouse_pickup.ui.PickupScanTutorialModal
import com.elrilor.resident.warehouse_pickup.ui.PickupScanTutorialViewModel

@Composable
fun CurrentPackagesModals(scheduleOversizeDelivery: () -> Unit) {
    val termsAndConditionsViewModel: TermsAndConditionsViewModel = componentViewModel {
        (factoryProvider29.get() as TermsAndConditionsViewModel.Factory).create()
    }
    // Only one modal is shown at a time; later modals wait until earlier ones are gone.
    var modalShown = termsAndConditionsViewModel.state.collectAsState().value.show

    // The terms modal is always composed; its show flag, read above, only gates the stages after
    // it.
    TermsAndConditionsModal(termsAndConditionsViewModel)

    if (!modalShown) {
        // The view model is looked up only inside this branch, so it is not created until every
        // earlier modal is gone.
        val pickupScanViewModel: PickupScanTutorialViewModel = componentViewModel {
            (factoryProvider25.get() as PickupScanTutorialViewModel.Factory).create()
        }
        val pickupViewState = pickupScanViewModel.state.collectAsState().value
        modalShown = pickupViewState.active
        PickupScanTutorialModal(
            pickupViewState,
            { pickupScanViewModel._dismissed.value = true },
        )
    }

    if (!modalShown) {
        val oversizeModalsViewModel: OversizeModalsViewModel = componentViewModel {
            (factoryProvider26.get() as OversizeModalsViewModel.Factory).create()
        }
        val oversizeViewState = oversizeModalsViewModel.state.collectAsState().value
        // While the oversize info is shown, the auto-schedule dialog waits.
        modalShown = oversizeViewState.infoShown
        // The first callback dismisses the tutorial before starting oversize scheduling; the
        // second only dismisses it.
        OversizeModals(
            oversizeViewState,
            {
                oversizeModalsViewModel.dismissTutorial()
                scheduleOversizeDelivery()
            },
            {
                oversizeModalsViewModel.dismissTutorial()
            },
        )
    }

    if (!modalShown) {
        val autoScheduleUpdateNeededViewModel: AutoScheduleUpdateNeededViewModel = componentViewModel {
            (factoryProvider15.get() as AutoScheduleUpdateNeededViewModel.Factory).create()
        }
        // The outside-tap dismiss request and the confirm button both call the same dismiss, so
        // the dialog has no separate cancel path.
        if (autoScheduleUpdateNeededViewModel.state.collectAsState().value.active) {
            AlertDialog(
                onDismissRequest = autoScheduleUpdateNeededViewModel::dismiss,
                buttons = {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextButton(
                            onClick = autoScheduleUpdateNeededViewModel::dismiss,
                        ) {
                            Text(stringResource(R.string.generic_action_confirm))
                        }
                    }
                },
                text = {
                    Text(stringResource(R.string.autoScheduling_updateNeeded_text))
                },
            )
        }
    }
}

/**
 * Returns the VM kept by the current ViewModelStoreOwner, so provide runs only when none is stored
 * yet. The reified VM gives viewModel its class key, and crossinline lets provide run inside the
 * anonymous factory.
 */
@Composable
private inline fun <reified VM : ViewModel> componentViewModel(
    crossinline provide: DaggerAppComponent.() -> VM,
): VM {
    val viewModel = viewModel<VM>(
        factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, and whatever provide returns is cast to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalScope.value.provide() as T
        },
    )
    // View models emitting navigation events need a navigator, and none is available here.
    (viewModel as? NavigationStream)?.let { stream ->
        stream.navigationEvents
        val navigator: Any? = null
        navigator!!
    }
    return viewModel
}
