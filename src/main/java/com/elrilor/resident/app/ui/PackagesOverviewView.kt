/*
 * Connects one PackagesOverviewViewModel to the list, its modals and a bottom sheet. The view
 * model receives the destination's lifecycle events and exposes separate state flows for the list,
 * treats, banners, returns and the pickup code flag. The pickup code flag decides whether the
 * sheet holds the code view. The sheet's settled value reports a close back to the view model. The
 * list, promo cards, pickup modal and reminder are composed from slots, and they send user actions
 * back as view model method references or navigate on navController.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.elrilor.resident.autoscheduling.ui.AutoSchedulingReminderModalContent
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.packages.ui.CurrentPackagesList
import com.elrilor.resident.packages.ui.CurrentPackagesModals
import com.elrilor.resident.packages.ui.PackagesOverviewViewModel
import com.elrilor.resident.warehouse_pickup.ui.ResidentPickupCodeView
import com.elrilor.resident.warehouse_pickup.ui.ResidentPickupCodeViewModel
import com.elrilor.resident.warehouse_pickup.ui.WarehousePickupModal
import com.elrilor.resident.warehouse_pickup.ui.WarehousePickupViewModel

/**
 * The "current" packages screen: the list with its promo cards, details dialog, warehouse pickup
 * modal and auto-scheduling reminder, the overview's modal chain, and the resident pickup code in a
 * bottom sheet. The view model refreshes on every start of this destination's lifecycle; its
 * navigation events reach navController through the ViewNavigator the graph attaches.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PackagesOverviewView(
    viewModel: PackagesOverviewViewModel,
    navController: NavController,
) {
    // The view model is a lifecycle observer: its onStart refreshes the packages.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is keyed on the owner and the view model. If either changes, the old observer is
    // removed before the new one is added. Adding to an already-started lifecycle replays events
    // up to its current state, so onStart runs right away.
    DisposableEffect(lifecycleOwner, viewModel) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }

    val state by viewModel.state.collectAsState()
    val treats by viewModel.treatsState.collectAsState()
    val banners by viewModel.bannersState.collectAsState()
    val returnsInfo by viewModel.returnsState.collectAsState()
    // This flag controls only whether the code view is inside the sheet. The view itself opens the
    // sheet through openBottomSheet.
    val pickupCodeShown by viewModel.displayedPickupCode.collectAsState()

    // The pickup code sheet opens itself once the profile image has settled, and closing it by
    // swipe or outside tap clears the request.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Keyed on the settled value, so this also runs on first composition while the sheet starts
    // Hidden, and the view model then gets one hidePickupQrCode call on entry. Every later settle
    // to Hidden clears the flag and removes the code view from the sheet.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            viewModel.hidePickupQrCode()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            if (pickupCodeShown) {
                // This view model is created only while the code is shown. The destination's store
                // keeps it afterwards, so reopening the code reuses the same instance.
                val pickupCodeViewModel: ResidentPickupCodeViewModel = viewModel(
                    factory = componentFactory {
                        (GlobalScope.value.factoryProvider30.get() as ResidentPickupCodeViewModel.Factory).create()
                    },
                )
                // show() settles the sheet to a value other than Hidden, so the effect above does
                // not clear the request while the code is up.
                ResidentPickupCodeView(
                    state = pickupCodeViewModel.state.collectAsState().value,
                    qrCodeGenerator = viewModel.qrCodeGenerator,
                    openBottomSheet = { sheetState.show() },
                )
            }
            // The sheet needs some content to measure while nothing is shown.
            Spacer(Modifier.height(1.dp))
        },
    ) {
        // The list holds no view model and gets every action as a callback. The reminder's
        // schedule action dismisses the reminder before it navigates, so the reminder is already
        // gone when the user comes back.
        CurrentPackagesList(
            state = state,
            hideDetails = viewModel::hideDetails,
            clickScheduleInDetailsWindow = viewModel::clickScheduleInDetailsWindow,
            clickSupportInDetailsWindow = viewModel::clickSupportInDetailsWindow,
            refresh = viewModel::refresh,
            clickHistory = viewModel::clickHistory,
            showDetails = viewModel::showDetails,
            showPickupQrCode = viewModel::showPickupQrCode,
            showWarehouseDetails = viewModel::showWarehouseDetails,
            clickScheduleAtIndex = viewModel::clickScheduleAtIndex,
            qrCodeGenerator = viewModel.qrCodeGenerator,
            promoCards = {
                OverviewPromoCards(
                    navController = navController,
                    returnsInfo = returnsInfo,
                    banners = banners,
                    treats = treats,
                    treatsShown = viewModel::treatsShown,
                    treatsTapped = viewModel::treatsTapped,
                    hideTreats = viewModel::hideTreats,
                    nextTreat = viewModel::nextTreat,
                    treatsPageSelected = viewModel::treatsPageSelected,
                    returnsSelected = viewModel::returnsSelected,
                )
            },
            warehousePickupView = {
                val pickupViewModel: WarehousePickupViewModel = viewModel(
                    factory = componentFactory {
                        (GlobalScope.value.factoryProvider11.get() as WarehousePickupViewModel.Factory).create()
                    },
                )
                WarehousePickupModal(
                    pickupViewModel = pickupViewModel,
                    dismiss = viewModel::hideWarehouseDetails,
                )
            },
            autoSchedulingReminderView = {
                AutoSchedulingReminderModalContent(
                    navigateToScheduling = {
                        viewModel.dismissAutoSchedulingReminder()
                        navController.navigate(RootNavigation.AutoScheduling.route)
                    },
                    dismiss = viewModel::dismissAutoSchedulingReminder,
                )
            },
        )

        // One modal at a time: terms, pickup scan tutorial, oversize info, auto-schedule update.
        CurrentPackagesModals(scheduleOversizeDelivery = viewModel::scheduleOversizeDelivery)
    }
}

// Builds a view model from the app's Dagger component; modelClass is ignored.
private fun componentFactory(provide: () -> ViewModel) = object : ViewModelProvider.Factory {
    // Unlike the shell's version, provide takes no component, and each caller reads
    // GlobalScope.value itself. The result is cast to T unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provide() as T
}
