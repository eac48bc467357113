/*
 * Turns the latest values of the combined scheduling flows into one view-state and emits it. The
 * positional array is cast slot by slot. The step then picks what to build: the confirmed window,
 * pickup, cancellation, a waiver screen, or the in-progress option list. As a side effect it
 * stores the warehouse timezone on the view model. The state is wrapped as Loading while the step
 * is LOADING, and as Success otherwise.
 */
package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.UserData
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.staticText
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewModel.SchedulingStep

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

internal class SchedulingStateCombiner(private val model: DeliverySchedulingViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ViewResult<DeliverySchedulingViewState>>,
        os: Array<Any?>,
    ) {
        // Slots must follow the order of the flows passed to DeliverySchedulingCombinedFlow. Slots
        // 0, 1, 4 and 5 are cast to non-null types, so a null or a differently typed value there
        // throws a ClassCastException or a NullPointerException.
        val packageAndOptions = os[0] as Pair<FetchPackage, Map<LocalDate, List<DeliveryWindow>>>
        val selectedDateTime = os[1] as ZonedDateTime
        val selectedOption = os[2] as DeliveryOption?
        val userData = os[3] as UserData?
        val initialLoad = os[4] as Boolean
        val step = os[5] as SchedulingStep

        val warehouseTimezone = userData?.residentialUser?.warehouseTimezone

        // Written on every combination, and set to null when there is no user data or no warehouse
        // timezone.
        model.cachedWarehouseTimezone = warehouseTimezone

        // Steps without a branch of their own show the option list
        val viewState = when (step) {
            SchedulingStep.SCHEDULED -> {
                val localOffsetDateTime = selectedDateTime.toOffsetDateTime()
                // The SCHEDULED step expects the current selection to be a DeliveryWindow, and the
                // cast throws for any other value, null included.
                val window = selectedOption as DeliveryWindow
                model.genScheduledWindowViewState(localOffsetDateTime,
                    window,
                    warehouseTimezone ?: ZoneId.systemDefault())
            }
            SchedulingStep.PICKUP -> {
                DeliverySchedulingViewState.Completed(
                    R.drawable.ic_warehouse,
                    StringResource.SingleString(R.string.deliveryScheduling_pickupSelected),
                    (userData?.residentialUser?.warehouseAddressFull ?: "").staticText(),
                    StringResource.NoValue,
                    StringResource.NoValue)
            }
            SchedulingStep.CANCELED ->
                model.cancellationViewState
            SchedulingStep.LEAVE_AT_DOOR_SELECTION ->
                DeliverySchedulingViewState.LeaveAtDoorSelectionNeeded(initialLoad)
            SchedulingStep.LEAVE_AT_DOOR_WAIVER ->
                DeliverySchedulingViewState.LeaveAtDoorWaiver(initialLoad,
                    model.cachedWaiver ?: "")
            SchedulingStep.AT_HOME_WAIVER ->
                DeliverySchedulingViewState.AtHomeWaiver
            else -> {
                // Moves the selected instant into the warehouse zone when known, and otherwise
                // keeps its own zone. For example, 23:30 at offset +00:00 becomes 01:30 the next
                // day at +02:00, so the next day's windows are listed.
                val zonedDateTime = selectedDateTime.withZoneSameInstant(warehouseTimezone ?: selectedDateTime.zone)
                val formatter = model.unzonedTimeFormatter.withZone(warehouseTimezone)
                val fetchPackage = packageAndOptions.first
                val options = packageAndOptions.second
                // Windows are looked up by the warehouse-local date. A date with no entry gives
                // null, which later becomes an empty list, and the pickup option is then not
                // appended either.
                val windows = options[zonedDateTime.toLocalDate()]?.let { timeSlots ->
                    timeSlots.mapNotNull {
                        // Drops windows whose cut-off time has already passed, checked against the
                        // current instant each time the flows combine.
                        if (it.cutOffTime.isAfter(OffsetDateTime.now())) {
                            SingleDeliveryOptionViewState(
                                StringResource.Formatted(R.string.packageDetails_deliveryWindow,
                                    listOf(formatter.format(it.startTime),
                                        formatter.format(it.endTime))),
                                null,
                                selectedOption is DeliveryWindow
                                    && it.deliveryWindowId == (selectedOption as? DeliveryWindow)?.deliveryWindowId,
                                it)
                        } else null
                    }
                }?.let { w ->
                    if (model.warehousePickupEnabledUseCase()) {
                        // When pickup is enabled, it is appended after all windows and is marked
                        // selected only while the current selection is WarehousePickup.
                        w + SingleDeliveryOptionViewState(
                            StringResource.SingleString(R.string.deliveryScheduling_schedulePickupOption),
                            userData?.residentialUser?.warehouseAddressFull,
                            selectedOption == DeliveryOption.WarehousePickup,
                            DeliveryOption.WarehousePickup)
                    } else w
                }
                val dateLabel = model.dateDisplayTransformer(warehouseTimezone,
                    zonedDateTime.toOffsetDateTime())
                // The flag is true when the package is scheduled or pickup is requested. The next
                // flag compares the shown date with today in the system zone. The last two values
                // are the first and last option dates, in the map's iteration order, as epoch
                // millis at system-zone midnight, or -1 when there are no options.
                DeliverySchedulingViewState.InProgress(initialLoad,
                    dateLabel,
                    windows ?: emptyList(),
                    fetchPackage.status == DeliveryStatus.DELIVERY_SCHEDULED ||
                        fetchPackage.status == DeliveryStatus.PICKUP_REQUESTED,
                    zonedDateTime.toLocalDate().isAfter(LocalDate.now()),
                    options.keys,
                    StringResource.Formatted(R.string.deliveryScheduling_confirmCancelMessage,
                        listOf(fetchPackage.sender ?: "")),
                    packageAndOptions.second.keys.firstOrNull()
                        ?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: -1L,
                    packageAndOptions.second.keys.lastOrNull()
                        ?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: -1L)
            }
        }

        // LOADING has no branch of its own, so Loading carries the option-list state built by the
        // else branch.
        collector.emit(if (step == SchedulingStep.LOADING) ViewResult.Loading(viewState) else ViewResult.Success(
            viewState))
    }
}
