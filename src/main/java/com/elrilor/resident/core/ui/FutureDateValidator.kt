/*
 * Limits a Material date picker to a fixed set of calendar days and lets that set survive
 * parceling. isValid maps the picker's epoch millis to a UTC date and checks membership, while
 * writeToParcel and CREATOR write and read the dates in matching order.
 */
package com.elrilor.resident.core.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class FutureDateValidator(private val validDates: Array<LocalDate>) : CalendarConstraints.DateValidator, Parcelable {
    override fun isValid(date: Long): Boolean {
        // Picker millis are UTC midnights, so they are mapped to a calendar day in UTC before
        // comparing.
        val calendarDate = Instant.ofEpochMilli(date)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()
        // Linear scan by LocalDate equality, so duplicate entries change nothing and an empty
        // array rejects every day.
        return validDates.contains(calendarDate)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel can size its array before reading that many
        // serialized dates back.
        out.writeInt(validDates.size)
        validDates.forEach { date ->
            out.writeSerializable(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureDateValidator> =
            object : Parcelable.Creator<FutureDateValidator> {
                override fun createFromParcel(parcel: Parcel): FutureDateValidator {
                    val size = parcel.readInt()
                    val dates = Array(size) { parcel.readSerializable() as LocalDate }
                    return FutureDateValidator(dates)
                }
                override fun newArray(size: Int) = arrayOfNulls<FutureDateValidator>(size)
            }
    }
}
