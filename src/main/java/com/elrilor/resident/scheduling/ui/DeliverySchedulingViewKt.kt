/*
 * Compose UI for the delivery scheduling flow of one package. DeliverySchedulingRoute gets a view
 * model keyed by the package id and passes its navigation events to the NavController.
 * DeliverySchedulingView collects the view model's state and messages, and turns each UI callback
 * into a view model call or a change to its mutable state. DeliverySchedulingContent chooses a
 * sub-screen from the state's subtype and slides between steps according to their index.
 * SchedulingCompleted draws the confirmation summary shown at the end.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.elrilor.resident.R
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.FetchErrorDialog
import com.elrilor.resident.core.ui.Gray700
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewNavigator
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.composableTextSafe
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.scheduling.ui.inprogress.DeliverySchedulingInProgress
import com.elrilor.resident.scheduling.ui.leaveatdoor.DeliverySchedulingLeaveAtDoorWaiver
import com.elrilor.resident.scheduling.ui.modals.OversizeAtHomeConfirmationContent
import com.elrilor.resident.scheduling.ui.signature.SchedulingLeaveAtDoorSelection
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Draws the current scheduling step inside a ViewResult wrapper, so the callbacks passed in are
 * the only way user input leaves this composable.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun DeliverySchedulingContent(
    state: ViewResult<DeliverySchedulingViewState>,
    onClickOption: (DeliveryOption) -> Unit,
    onClickSubmit: () -> Unit,
    onClickConfirmCancel: () -> Unit,
    onClickDone: () -> Unit,
    onDateSelected: (Long) -> Unit,
    onLeaveAtDoorSelections: (Boolean, Boolean) -> Unit,
    onLeaveAtDoorWaiverAgreement: (Boolean) -> Unit,
    onAtHomeWaiverAgreement: (Boolean) -> Unit,
) {
    // Animates on the step index, not on the state object. A higher index slides the new step in
    // from the right edge (offset +fullWidth) while the old one leaves to the left; for example,
    // going from 1 to 2 moves forward. A lower index runs the same slide mirrored.
    AnimatedContent(
        targetState = state.data()?.index,
        transitionSpec = {
            when {
                // If either index is null, or both indexes are equal, the change is shown without
                // any transition.
                initialState != null && targetState != null -> when {
                    targetState!! > initialState!! -> {
                        // Slide the new content in, old content out.
                        ContentTransform(
                            targetContentEnter =
                                slideInHorizontally(
                                    initialOffsetX = { fullWidth -> fullWidth },
                                ),
                            initialContentExit =
                                slideOutHorizontally(
                                    targetOffsetX = { fullWidth -> -fullWidth },
                                ),
                        )
                    }
                    targetState!! < initialState!! -> {
                        // Slide the new content in, old content out.
                        ContentTransform(
                            targetContentEnter =
                                slideInHorizontally(
                                    initialOffsetX = { fullWidth -> -fullWidth },
                                ),
                            initialContentExit =
                                slideOutHorizontally(
                                    targetOffsetX = { fullWidth -> fullWidth },
                                ),
                        )
                    }
                    else -> ContentTransform(EnterTransition.None, ExitTransition.None)
                }
                else -> ContentTransform(EnterTransition.None, ExitTransition.None)
            }
        }
    ) {
        val data = state.data()
        // The step UI is wrapped in a lambda so the Loading branch can draw it under the spinner
        // and the Success branch can draw it alone.
        val content: @Composable () -> Unit = {
            when (data) {
                is DeliverySchedulingViewState.InProgress -> {
                    // Unlike the other branches, this one receives the whole ViewResult rather
                    // than the unwrapped data.
                    DeliverySchedulingInProgress(
                        state,
                        onClickOption,
                        onClickSubmit,
                        onClickConfirmCancel,
                        onDateSelected,
                    )
                }
                is DeliverySchedulingViewState.Completed -> {
                    SchedulingCompleted(data, onClickDone)
                }
                is DeliverySchedulingViewState.LeaveAtDoorSelectionNeeded -> {
                    SchedulingLeaveAtDoorSelection(
                        useNewStyle = data.useNewStyle,
                        submit = onLeaveAtDoorSelections
                    )
                }
                is DeliverySchedulingViewState.LeaveAtDoorWaiver -> {
                    // The waiver's two buttons collapse into one Boolean callback: agree sends
                    // true and decline sends false.
                    DeliverySchedulingLeaveAtDoorWaiver(
                        state = data,
                        agree = { onLeaveAtDoorWaiverAgreement(true) },
                        decline = { onLeaveAtDoorWaiverAgreement(false) }
                    )
                }
                is DeliverySchedulingViewState.AtHomeWaiver -> {
                    // Dismissing the dialog from outside or with back is treated the same as the
                    // dismiss button, and both report false.
                    Dialog(onDismissRequest = { onAtHomeWaiverAgreement(false) }) {
                        OversizeAtHomeConfirmationContent(
                            onButtonClick = { onAtHomeWaiverAgreement(true) },
                            dismiss = { onAtHomeWaiverAgreement(false) }
                        )
                    }
                }
                // With no data, the area is left empty; the outer when may still add a spinner or
                // an error text.
                null -> {}
            }
        }

        // Loading keeps the last content visible and draws the spinner after it, so the spinner
        // sits on top; the 400dp minimum height gives it room when the content is empty. Error
        // replaces the content with a generic message, and any other ViewResult draws nothing.
        when (state) {
            is ViewResult.Loading -> {
                Box(modifier = Modifier.heightIn(min = 400.dp).fillMaxWidth()) {
                    content()
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
            is ViewResult.Success -> {
                content()
            }
            is ViewResult.Error -> {
                Box(modifier = Modifier.heightIn(min = 400.dp).fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.generic_errorMessage),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Connects the view model to DeliverySchedulingContent and shows an error dialog for messages the
 * view model emits.
 */
@Composable
internal fun DeliverySchedulingView(viewModel: DeliverySchedulingViewModel) {
    Box(modifier = Modifier.fillMaxWidth(1f)) {
        val test = viewModel.state.collectAsState().value
        // The message flow starts as null, so no dialog shows before the first emission.
        val message = viewModel.messages.collectAsState(null).value
        val showError = remember { mutableStateOf(false) }
        if (message != null) {
            // The effect is keyed on the message id, so a message with a new id reopens the dialog
            // even after the user closed the previous one. Recomposing with the same message does
            // not reopen it.
            LaunchedEffect(key1 = message.id) {
                showError.value = true
            }
        } else {
            // When the message clears to null, the flag is reset during composition, so a later
            // message starts from a closed dialog.
            showError.value = false
        }
        if (showError.value) {
            FetchErrorDialog(
                onDismiss = { showError.value = false },
                errorMessage = message,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(1f)
            )
        }
        // The lambdas are positional and must stay in the order of DeliverySchedulingContent's
        // parameters: option, submit, cancel, done, date, leave-at-door choice, leave-at-door
        // waiver, at-home waiver.
        DeliverySchedulingContent(test,
            { option ->
                viewModel.selectedOption.value = option
            }, {
                viewModel.clickSubmit()
            }, {
                viewModel.confirmCancelDialog()
            }, {
                viewModel.clickDone()
            },
            {
                // `it` is epoch milliseconds in UTC; keep the same local date-time in the warehouse time zone.
                val cachedWarehouseTimezone = viewModel.cachedWarehouseTimezone
                // The picked date is ignored until the warehouse time zone is cached.
                if (cachedWarehouseTimezone != null) {
                    // The wall-clock time is kept and the zone is swapped. For example, a UTC
                    // midnight pick becomes midnight in a zone at UTC−5, which is an instant five
                    // hours later.
                    val selectedDateTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(it),
                        ZoneId.ofOffset("UTC", ZoneOffset.UTC)
                    )
                        .withZoneSameLocal(cachedWarehouseTimezone)

                    viewModel.selectedDate.value = selectedDateTime
                }
            },
            { leaveAtDoor, dontSend ->
                viewModel.onLeaveAtDoorSelection(leaveAtDoor, dontSend)
            },
            { yes ->
                if (yes) {
                    // Agreeing continues from the waiver.
                    viewModel.onLeaveWaiverSelection()
                } else {
                    // Declining the waiver sends the user back to the leave-at-door choice.
                    viewModel.schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
                }
            },
            { boolean ->
                if (boolean) {
                    // Agreeing to at-home delivery finishes the flow.
                    viewModel.onNewFlowCompleted()
                } else {
                    // Declining goes back to the leave-at-door choice only when the warehouse
                    // supports it; otherwise it goes back to delivery window selection.
                    when {
                        viewModel.warehouseSupportsLeave() -> {
                            viewModel.schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
                        }
                        else -> {
                            viewModel.schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.WINDOW_SELECTION
                        }
                    }
                }
            })
    }
}

/**
 * Screen of the route "scheduling/{packageId}". The view model comes from the component's factory
 * with the route's package id, and its navigation events drive [navController].
 */
@Composable
fun DeliverySchedulingRoute(packageId: Int, navController: NavController) {
    // The key includes the package id, so each package gets its own view model instance in the
    // same store instead of reusing the one from another package.
    val viewModel: DeliverySchedulingViewModel = viewModel(
        key = "scheduling/$packageId",
        factory = object : ViewModelProvider.Factory {
            // The provider's result is cast to the scheduling factory, and the created model is
            // cast to T unchecked; this only holds while the provider returns that factory type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (GlobalScope.value.factoryProvider23.get() as DeliverySchedulingViewModel.Factory)
                    .create(packageId) as T
        },
    )
    ViewNavigator(viewModel.navigationEvents, navController)
    // Runs after navigation wiring and draws the screen for the same view model instance.
    DeliverySchedulingView(viewModel)
}

/**
 * Confirmation summary: an icon, a headline, optional date, window and signature lines, and a
 * close button.
 */
@Composable
fun SchedulingCompleted(
    state: DeliverySchedulingViewState.Completed,
    onClickDone: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is 56dp and is centred in the otherwise start-aligned column.
        Icon(
            painter = painterResource(id = state.confirmationIconRes),
            contentDescription = "",
            modifier = Modifier.size(56.dp)
                .align(CenterHorizontally)
                .padding(vertical = 16.dp),
        )

        Text(
            text = composableTextSafe(state.confirmationMessage),
            style = MaterialTheme.typography.h6.copy(fontSize = 19.sp),
            modifier = Modifier.align(CenterHorizontally).padding(bottom = 8.dp)
        )
        // Each detail line appears only when its StringResource is not NoValue, so a summary with
        // no date or window skips those rows and their padding.
        if (state.dateDisplay != StringResource.NoValue) {
            Text(
                text = composableTextSafe(state.dateDisplay),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = MaterialTheme.typography.subtitle1.color.copy(alpha = 0.75f),
                    fontSize = 17.sp
                ),
                modifier = Modifier.align(CenterHorizontally).padding(bottom = 8.dp)
            )
        }
        // The window line has less bottom padding (4dp) than the date line (8dp), so it sits
        // closer to the signature line below it.
        if (state.windowDisplay != StringResource.NoValue) {
            Text(
                text = composableTextSafe(state.windowDisplay),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = MaterialTheme.typography.subtitle1.color.copy(alpha = 0.75f),
                    fontSize = 17.sp
                ),
                modifier = Modifier.align(CenterHorizontally).padding(bottom = 4.dp)
            )
        }
        // The signature line uses a fixed Gray700 in bold rather than the faded subtitle colour of
        // the lines above.
        if (state.signatureSelection != StringResource.NoValue) {
            Text(
                text = composableTextSafe(state.signatureSelection),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = Gray700,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.align(CenterHorizontally)
            )
        }
        // The close button spans 75% of the width and calls onClickDone, the same callback
        // DeliverySchedulingView sends to the view model's clickDone.
        PillButton(
            modifier = Modifier.fillMaxWidth(0.75f).padding(vertical = 24.dp)
                .align(CenterHorizontally),
            text = stringResource(id = R.string.generic_action_close),
            onClick = onClickDone,
        )
    }
}
