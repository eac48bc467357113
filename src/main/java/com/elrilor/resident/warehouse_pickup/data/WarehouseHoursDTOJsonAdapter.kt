/*
 * Converts WarehouseHoursDTO to and from JSON with Moshi, using the object keys date, open, close
 * and message. Reading matches each key against a prebuilt options table and hands the value to a
 * per-type delegate adapter taken from the Moshi instance. Writing emits all four keys in a fixed
 * order through the same delegates. The open and close fields share one delegate.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Generated JSON adapter.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER"
)
internal class WarehouseHoursDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarehouseHoursDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * order of the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "open", "close", "message")

  /**
   * Dates and times are decoded by the adapters registered with moshi for their types.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "date")

  /**
   * One delegate serves both open and close, because they share the OffsetDateTime type.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "open")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): WarehouseHoursDTO? {
    var date: LocalDate? = null
    var open: OffsetDateTime? = null
    var close: OffsetDateTime? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> date = nullableLocalDateAdapter.fromJson(reader)
        1 -> open = nullableOffsetDateTimeAdapter.fromJson(reader)
        2 -> close = nullableOffsetDateTimeAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field may be absent and then decodes as null.
    return WarehouseHoursDTO(
        date = date,
        open = open,
        close = close,
        message = message,
    )
  }

  override fun toJson(writer: JsonWriter, value: WarehouseHoursDTO?) {
    // The whole value must be non-null, but null fields inside it are still passed to their
    // delegates.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableLocalDateAdapter.toJson(writer, value.date)
    writer.name("open")
    nullableOffsetDateTimeAdapter.toJson(writer, value.open)
    writer.name("close")
    nullableOffsetDateTimeAdapter.toJson(writer, value.close)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseHoursDTO)"
}
