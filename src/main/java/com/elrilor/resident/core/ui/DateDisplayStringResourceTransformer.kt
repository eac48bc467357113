package com.elrilor.resident.core.ui

import com.elrilor.resident.R
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Transforms a display-context [ZoneId] and an [OffsetDateTime] into a user-facing [StringResource].
 * Dates one day around the current date become "Yesterday", "Today" or "Tomorrow"; other dates are formatted.
 * Without a zone, the date is formatted with [generalDateFormatter] as given.
 *
 * @property sameYearDateFormat The [DateTimeFormatter] used when the date falls in the current calendar year.
 * @property generalDateFormatter The [DateTimeFormatter] used for all other dates.
 */
class DateDisplayStringResourceTransformer(
    private val sameYearDateFormat: DateTimeFormatter,
    private val generalDateFormatter: DateTimeFormatter
) : (ZoneId?, OffsetDateTime) -> StringResource {

    private enum class DateDisplayType {
        YESTERDAY, TODAY, TOMORROW, SAME_YEAR, GENERAL
    }

    override fun invoke(id: ZoneId?, unadjustedDate: OffsetDateTime): StringResource {
        val (type, validatedTime) = if (id == null) {
            // With no zone there are no relative labels, and the date keeps its own offset.
            DateDisplayType.GENERAL to unadjustedDate
        } else {
            // Both ends are cut to midnight in the same zone, so the difference counts calendar
            // days rather than 24-hour spans from now; 23:00 today against 01:00 tomorrow gives 1.
            val currentDate = ZonedDateTime.now(id).truncatedTo(ChronoUnit.DAYS)
            val eventDate = unadjustedDate.atZoneSameInstant(id).truncatedTo(ChronoUnit.DAYS)
            val daysBetween = ChronoUnit.DAYS.between(currentDate.toLocalDate(), eventDate.toLocalDate())

            // Relative labels are checked before the year, so 31 December viewed on 30 December
            // reads "Tomorrow", not a same-year date.
            val resolvedType = when {
                daysBetween == 1L -> DateDisplayType.TOMORROW
                daysBetween == 0L -> DateDisplayType.TODAY
                daysBetween == -1L -> DateDisplayType.YESTERDAY
                currentDate.year == eventDate.year -> DateDisplayType.SAME_YEAR
                else -> DateDisplayType.GENERAL
            }
            // The formatters receive the zone-adjusted date at midnight, so any time fields they
            // print are zero.
            resolvedType to eventDate.toOffsetDateTime()
        }

        return when (type) {
            DateDisplayType.YESTERDAY -> StringResource.SingleString(R.string.dateDisplay_yesterday)
            DateDisplayType.TODAY -> StringResource.SingleString(R.string.dateDisplay_today)
            DateDisplayType.TOMORROW -> StringResource.SingleString(R.string.dateDisplay_tomorrow)
            DateDisplayType.SAME_YEAR -> StringResource.StaticText(sameYearDateFormat.format(validatedTime))
            DateDisplayType.GENERAL -> StringResource.StaticText(generalDateFormatter.format(validatedTime))
        }
    }
}
