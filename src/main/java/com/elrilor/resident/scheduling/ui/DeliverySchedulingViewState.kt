/*
 * Models the delivery scheduling screen as a closed set of states: an in-progress picker, two
 * leave-at-door steps, an at-home waiver and a completed confirmation, each carrying only its own
 * text and flags.
 */
package com.elrilor.resident.scheduling.ui

import androidx.annotation.DrawableRes
import com.elrilor.resident.core.ui.StringResource
import java.time.LocalDate

/**
 * Each subclass passes a fixed, distinct index from 0 to 4, in declaration order.
 */
sealed class DeliverySchedulingViewState(val index: Int) {

    data class InProgress(
        val useNewStyle: Boolean,
        val selectedDate: StringResource,
        val availableOptions: List<SingleDeliveryOptionViewState>,
        val showCancelButton: Boolean,
        val isFutureDate: Boolean,
        val validDates: Collection<LocalDate>,
        val cancellationText: StringResource? = null,
        val datePickerFirst: Long = -1L,
        val datePickerLast: Long = -1L,
    ) : DeliverySchedulingViewState(0) {
        /**
         * Fills in new style, a shown cancel button, not a future date, no valid dates and -1L for
         * both picker bounds.
         */
        constructor(
            date: StringResource,
            deliveryOptions: List<SingleDeliveryOptionViewState>,
        ) : this(useNewStyle = true, selectedDate = date, availableOptions = deliveryOptions, showCancelButton = true, isFutureDate = false, validDates = emptyList())

        /**
         * Declared in the body, so it is left out of equals and toString; an empty options list
         * disables submit.
         */
        val submitEnabled = availableOptions.isNotEmpty()
    }

    data class LeaveAtDoorSelectionNeeded(val useNewStyle: Boolean) : DeliverySchedulingViewState(1)

    data class LeaveAtDoorWaiver(val useNewStyle: Boolean, val waiverText: CharSequence) : DeliverySchedulingViewState(2)

    object AtHomeWaiver : DeliverySchedulingViewState(3)

    data class Completed(
        @param:DrawableRes val confirmationIconRes: Int,
        val confirmationMessage: StringResource,
        val dateDisplay: StringResource,
        val windowDisplay: StringResource,
        val signatureSelection: StringResource,
        ) : DeliverySchedulingViewState(4)
}
