/*
 * Builds the status visualizer state for a package group from the DeliveryStatus of its first
 * package, with the optional user and warehouse supplying time zones, address and opening hours.
 * Each branch fills the same positional shape: a StatusFlowMode, five flags, four StringResources
 * and a closing flag, and apart from UNKNOWN exactly one of the five flags is true per status.
 * Times go through the injected formatter, zoned per call to the user's warehouse zone or, for
 * pickup, the warehouse's own zone. When a zone or date is missing, the texts built from it become
 * NoValue, or in the delivered case a StaticText of null.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.domain.ResidentialUser
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.domain.PackageGroup
import com.elrilor.resident.warehouse_pickup.domain.Warehouse
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.functions.Function3

/**
 * Implements Function3 so callers invoke an instance like a function; the shared timeFormatter is
 * never altered, because withZone returns a new formatter on each call.
 */
class PackageGroupToStatusVisualizerViewStateTransformer(
    private val dateDisplayTransformer: DateDisplayStringResourceTransformer,
    private val timeFormatter: DateTimeFormatter,
) : Function3<ResidentialUser?, PackageGroup, Warehouse?, StatusVisualizerViewState> {

    /**
     * Both user and warehouse may be null; warehouse is read only in the PICKUP_REQUESTED branch,
     * while user supplies the zone and address elsewhere.
     */
    override fun invoke(
        user: ResidentialUser?,
        overviewState: PackageGroup,
        warehouse: Warehouse?
    ): StatusVisualizerViewState {
        // Only the first package decides the status; an empty packages list makes first() throw
        // NoSuchElementException.
        val overallStatus = overviewState.packages.first()

        // Used as an expression with no else branch, so each DeliveryStatus value needs its own
        // case here or the code will not compile.
        return when (overallStatus.status) {
            // RECEIVED and PENDING_RECEIVE both set the first flag; only RECEIVED adds a second
            // message.
            DeliveryStatus.RECEIVED -> StatusVisualizerViewState(
                StatusFlowMode.DELIVERY,
                true,
                false,
                false,
                false,
                false,
                StringResource.SingleString(R.string.statusVisualizer_received_text),
                StringResource.SingleString(R.string.statusVisualizer_received_additionalMessage),
                StringResource.NoValue,
                StringResource.NoValue,
                false
            )
            DeliveryStatus.PENDING_RECEIVE -> StatusVisualizerViewState(
                StatusFlowMode.DELIVERY,
                true,
                false,
                false,
                false,
                false,
                StringResource.SingleString(R.string.statusVisualizer_pendingReceive_text),
                StringResource.NoValue,
                StringResource.NoValue,
                StringResource.NoValue,
                false
            )
            DeliveryStatus.DELIVERY_SCHEDULED -> {
                // A start and end time pair exists only when the user, its warehouse zone and both
                // requested dates are present; a null end date, for example, drops the whole pair
                // even if the start is set.
                val scheduleTimes = user?.warehouseTimezone?.let { zone ->
                    timeFormatter
                        .withZone(zone)
                        ?.let { formatter ->
                            overallStatus.requestedDeliveryStartDate
                                ?.format(formatter)
                                ?.let { start ->
                                    overallStatus.requestedDeliveryEndDate
                                        ?.format(formatter)
                                        ?.let { end ->
                                            start to end
                                        }
                                }

                        }
                }
                // Passes the zone through even when it is null; whenever the pair above is
                // non-null the start date is set, so this value is non-null wherever the message
                // uses it.
                val scheduledDate: StringResource? = overallStatus.requestedDeliveryStartDate
                    ?.let { deliveryDate ->
                        dateDisplayTransformer(
                            user?.warehouseTimezone,
                            deliveryDate
                        )
                    }

                // The message is filled in the order date, start time, end time, and is NoValue
                // when no time pair could be built.
                val message = scheduleTimes?.let { (start, end) ->
                    StringResource.Formatted(
                        R.string.statusVisualizer_scheduled_additionalMessage,
                        listOf(scheduledDate, start, end)
                    )
                }

                StatusVisualizerViewState(
                    StatusFlowMode.DELIVERY,
                    false,
                    true,
                    false,
                    false,
                    false,
                    StringResource.SingleString(R.string.statusVisualizer_scheduled_text),
                    message ?: StringResource.NoValue,
                    StringResource.NoValue,
                    StringResource.NoValue,
                    false
                )
            }
            // With a warehouse, the third and fourth texts show whether it is open now and the
            // next opening or closing time; without one they stay NoValue and the last flag is
            // set.
            DeliveryStatus.PICKUP_REQUESTED -> {
                if (warehouse != null) {
                    val formatter = timeFormatter.withZone(warehouse.timezone)
                    // Checks today's hours against the current instant in the warehouse's own
                    // zone, so the result follows the wall clock rather than any package date.
                    val open = warehouse
                        .todaysHours()
                        .isOpenAt(OffsetDateTime.now(warehouse.timezone))
                    // Read once into a local, so the null check in the block below and the later
                    // !! see the same value.
                    val stateChangeTime = warehouse.stateChangeTime
                    // Open with a change time picks the closes-at text, closed with one picks
                    // opens-at, and no change time gives null and so NoValue; for example
                    // open=false with stateChangeTime set selects OpensAt, filled with that time
                    // formatted in the warehouse zone.
                    val inTimeString = open
                        .let { isOpen ->
                            val time = stateChangeTime?.let { formatter.format(it) }
                            when {
                                (isOpen && time != null) -> R.string.warehousePickup_ClosesAt
                                time != null -> R.string.warehousePickup_OpensAt
                                else -> null
                            }
                        }
                        ?.let {
                            // The !! cannot throw here: a resource id reaches this block only when
                            // stateChangeTime was non-null.
                            StringResource.Formatted(
                                it,
                                formatter.format(stateChangeTime!!)
                            )
                        }

                    // Pickup states pass PICKUP as the mode; every other status passes DELIVERY.
                    StatusVisualizerViewState(
                        StatusFlowMode.PICKUP,
                        false,
                        false,
                        false,
                        true,
                        false,
                        StringResource.SingleString(R.string.statusVisualizer_pickup_text),
                        StringResource.StaticText(user?.warehouseAddressFull),
                        StringResource.SingleString(
                            if (open) R.string.warehousePickup_OpenUpper else R.string.warehousePickup_ClosedUpper
                        ),
                        inTimeString ?: StringResource.NoValue,
                        false
                    )
                } else {
                    // This is the only branch that sets the final flag to true.
                    StatusVisualizerViewState(
                        StatusFlowMode.PICKUP,
                        false,
                        false,
                        false,
                        true,
                        false,
                        StringResource.SingleString(R.string.statusVisualizer_pickup_text),
                        StringResource.StaticText(user?.warehouseAddressFull),
                        StringResource.NoValue,
                        StringResource.NoValue,
                        true
                    )
                }
            }
            // Both statuses share the en-route text and the third flag, the same flag the
            // failed-attempt and return cases set.
            DeliveryStatus.OUT_FOR_DELIVERY,
            DeliveryStatus.BATCHED -> {
                // Holds a string formatted with timeFormatter from the requested end date, not a
                // date resource; it is null when the user, zone or end date is missing.
                val scheduledDate = user?.warehouseTimezone
                    ?.let { zone ->
                        timeFormatter
                            .withZone(zone)
                            ?.let { formatter ->
                                overallStatus.requestedDeliveryEndDate?.format(formatter)
                            }
                    }
                StatusVisualizerViewState(
                    StatusFlowMode.DELIVERY,
                    false,
                    false,
                    true,
                    false,
                    false,
                    StringResource.SingleString(R.string.statusVisualizer_enRoute_text),
                    scheduledDate?.let {
                        StringResource.Formatted(
                            R.string.statusVisualizer_enRoute_additionalMessage,
                            listOf(it)
                        )
                    } ?: StringResource.NoValue,
                    StringResource.NoValue,
                    StringResource.NoValue,
                    false
                )
            }
            DeliveryStatus.FAILED_FIRST_ATTEMPT -> {
                // Null without a user or a warehouse zone, which leaves substitutes empty and the
                // message NoValue.
                val formatter = user?.warehouseTimezone
                    ?.let(timeFormatter::withZone)

                // The attempt window runs for 30 minutes from the last update.
                val substitutes = formatter?.let {
                    val at = overallStatus.lastModifiedDate
                    // Example: a last update at 13:10 gives the pair 13:10 and 13:40, each
                    // rendered by the zoned formatter.
                    listOf(at.format(formatter), at.plusMinutes(30).format(formatter))
                } ?: emptyList()

                StatusVisualizerViewState(
                    StatusFlowMode.DELIVERY,
                    false,
                    false,
                    true,
                    false,
                    false,
                    StringResource.SingleString(R.string.statusVisualizer_attempted_text),
                    if(substitutes.isEmpty())
                        StringResource.NoValue
                    else
                        StringResource.Formatted(
                            R.string.statusVisualizer_attempted_additionalMessage,
                            substitutes
                        ),
                    StringResource.NoValue,
                    StringResource.NoValue,
                    false
                )
            }
            DeliveryStatus.RETURN_TO_WAREHOUSE -> {
                // The return@let null leaves the lambda early when the user has no warehouse zone,
                // so format is never called without a formatter.
                val message = user?.let { user ->
                    overallStatus.lastModifiedDate
                        .format(user.warehouseTimezone?.let(timeFormatter::withZone) ?: return@let null)
                }
                StatusVisualizerViewState(
                    StatusFlowMode.DELIVERY,
                    false,
                    false,
                    true,
                    false,
                    false,
                    StringResource.SingleString(R.string.statusVisualizer_return_text),
                    message?.let {
                        // The single formatted last-modified time is passed directly as the format
                        // argument.
                        StringResource.Formatted(R.string.statusVisualizer_return_additionalMessage, it)
                    } ?: StringResource.NoValue,
                    StringResource.NoValue,
                    StringResource.NoValue,
                    false
                )
            }
            // Only DELIVERED sets the fifth flag; its message is the last-modified time as
            // StaticText, which receives null when the user or zone is missing.
            DeliveryStatus.DELIVERED -> StatusVisualizerViewState(
                StatusFlowMode.DELIVERY,
                false,
                false,
                false,
                false,
                true,
                StringResource.SingleString(R.string.statusVisualizer_delivered_text),
                StringResource.StaticText(
                    user?.warehouseTimezone
                        ?.let { zone ->
                            timeFormatter.withZone(zone)
                        }
                        ?.let { formatter ->
                            overallStatus.lastModifiedDate.format(formatter)
                        }
                ),
                StringResource.NoValue,
                StringResource.NoValue,
                false
            )
            // UNKNOWN leaves every flag false and every text NoValue.
            DeliveryStatus.UNKNOWN -> StatusVisualizerViewState(
                StatusFlowMode.DELIVERY,
                false,
                false,
                false,
                false,
                false,
                StringResource.NoValue,
                StringResource.NoValue,
                StringResource.NoValue,
                StringResource.NoValue,
                false
            )
        }
    }

}
