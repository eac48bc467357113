/*
 * Converts WarehouseDTO to and from a JSON object with ten keys. fromJson collects each recognised
 * key into a nullable local and skips unknown keys. It builds the DTO once the object closes, so
 * warehouseId can be checked for presence only at the end. Nested hours and coordinates go to
 * adapters that Moshi resolves at construction, including a List adapter for the parameterized
 * element type. toJson writes every key in declaration order.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZoneId

/**
 * Generated JSON adapter.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER"
)
internal class WarehouseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarehouseDTO>() {
  /**
   * The index of each name in this list is the branch number used in fromJson. The keys name,
   * addressLine1, city, state, postalCode and country all share one String adapter.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("warehouseId", "name", "timezone", "addressLine1", "city", "state",
      "postalCode", "country", "hours", "coordinates")

  /**
   * Requested as the primitive long type, unlike the boxed types used for the nullable fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "warehouseId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableZoneIdAdapter: JsonAdapter<ZoneId?> = moshi.adapter(ZoneId::class.java, emptySet(), "timezone")

  /**
   * Types.newParameterizedType builds List<WarehouseHoursDTO>, so Moshi supplies a list adapter
   * that reads each element with the WarehouseHoursDTO adapter.
   */
  private val nullableListOfWarehouseHoursDTOAdapter: JsonAdapter<List<WarehouseHoursDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WarehouseHoursDTO::class.java),
      emptySet(), "hours")

  private val nullableWarehouseCoordinatesDTOAdapter: JsonAdapter<WarehouseCoordinatesDTO?> =
      moshi.adapter(WarehouseCoordinatesDTO::class.java, emptySet(), "coordinates")

  override fun fromJson(reader: JsonReader): WarehouseDTO? {
    // Held as a nullable Long so that, after the loop, an absent key can be told apart from a
    // value that was read.
    var warehouseId: Long? = null
    var name: String? = null
    var timezone: ZoneId? = null
    var addressLine1: String? = null
    var city: String? = null
    var state: String? = null
    var postalCode: String? = null
    var country: String? = null
    var hours: List<WarehouseHoursDTO>? = null
    var coordinates: WarehouseCoordinatesDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for warehouseId is rejected here with unexpectedNull, which names
        // the field and the reader's position.
        0 -> warehouseId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("warehouseId", "warehouseId", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> timezone = nullableZoneIdAdapter.fromJson(reader)
        3 -> addressLine1 = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> postalCode = nullableStringAdapter.fromJson(reader)
        7 -> country = nullableStringAdapter.fromJson(reader)
        8 -> hours = nullableListOfWarehouseHoursDTOAdapter.fromJson(reader)
        9 -> coordinates = nullableWarehouseCoordinatesDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens after endObject, so missingProperty reports a missing warehouseId only
    // after the whole object is consumed. For example, {"name":"A"} fails here, while
    // {"warehouseId":7} yields 7 with every other field null.
    return WarehouseDTO(
        warehouseId = warehouseId ?: throw Util.missingProperty("warehouseId", "warehouseId",
            reader),
        name = name,
        timezone = timezone,
        addressLine1 = addressLine1,
        city = city,
        state = state,
        postalCode = postalCode,
        country = country,
        hours = hours,
        coordinates = coordinates,
    )
  }

  override fun toJson(writer: JsonWriter, value: WarehouseDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("warehouseId")
    // warehouseId is always written as a number, since the property cannot be null.
    longAdapter.toJson(writer, value.warehouseId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("timezone")
    nullableZoneIdAdapter.toJson(writer, value.timezone)
    writer.name("addressLine1")
    nullableStringAdapter.toJson(writer, value.addressLine1)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("hours")
    nullableListOfWarehouseHoursDTOAdapter.toJson(writer, value.hours)
    writer.name("coordinates")
    nullableWarehouseCoordinatesDTOAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseDTO)"
}
