/*
 * Reads and writes StorageCouponDto as a JSON object through Moshi, taking one sub-adapter per
 * field type from the given Moshi when it is constructed. fromJson gathers fields into local
 * nullables in any key order and builds the DTO only after the object closes. toJson writes the
 * five names in a fixed order.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StorageCouponDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageCouponDto>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are keyed to
   * those indexes, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "percentOff", "duration",
      "durationInMonths")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "percentOff")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "duration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "durationInMonths")

  override fun toString(): String = "GeneratedJsonAdapter(StorageCouponDto)"

  override fun fromJson(reader: JsonReader): StorageCouponDto {
    reader.beginObject()
    var name: String? = null
    var id: String? = null
    var percentOff: Double? = null
    var duration: String? = null
    var durationInMonths: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // name, id and percentOff throw at once on an explicit JSON null; a key that never appears
        // is caught only when the DTO is built.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> percentOff = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentOff",
            "percentOff", reader)
        // duration and durationInMonths accept null and stay null when their keys are absent.
        3 -> duration = nullableStringAdapter.fromJson(reader)
        4 -> durationInMonths = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites its local, so the last value read wins; the required fields are
    // checked here in argument order.
    return StorageCouponDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        percentOff = percentOff ?: throw Util.missingProperty("percentOff", "percentOff", reader),
        duration = duration,
        durationInMonths = durationInMonths
    )
  }

  /**
   * The adapter itself rejects a null DTO, so writing null requires the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: StorageCouponDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("percentOff")
    doubleAdapter.toJson(writer, value_.percentOff)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("durationInMonths")
    nullableIntAdapter.toJson(writer, value_.durationInMonths)
    writer.endObject()
  }
}
