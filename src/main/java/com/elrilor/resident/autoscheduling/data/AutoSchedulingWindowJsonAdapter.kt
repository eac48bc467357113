/*
 * Converts AutoSchedulingWindow to and from a JSON object with the keys endTime, startTime and
 * deliveryWindowId. Reading collects each value into a nullable local and skips unknown keys. It
 * builds the window only after the object closes, so every key is required and none may be null.
 * Writing emits all three keys in a fixed order.
 */
package com.elrilor.resident.autoscheduling.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-powered JSON adapter for the class [AutoSchedulingWindow].
 *
 * Transforms instances of [AutoSchedulingWindow] to JSON and vice-versa.
 */
public class AutoSchedulingWindowJsonAdapter(moshi: Moshi) :
  JsonAdapter<AutoSchedulingWindow>() {
  /**
   * The positions must match the when branches: 0 is endTime, 1 is startTime and 2 is
   * deliveryWindowId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime",
      "deliveryWindowId")

  /**
   * One string adapter serves both time fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "endTime")

  /**
   * Requests the primitive int adapter, and a null read is still checked in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "deliveryWindowId")

  override fun fromJson(reader: JsonReader): AutoSchedulingWindow {
    var endTime: String? = null
    var startTime: String? = null
    var deliveryWindowId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull, while an absent key fails later with
          // missingProperty.
          endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
              "endTime", reader)
        }
        1 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
        }
        2 -> {
          deliveryWindowId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryWindowId", "deliveryWindowId", reader)
        }
      }
    }
    reader.endObject()
    // If a key repeats in the input, its last value wins, because each branch overwrites its
    // local.
    return AutoSchedulingWindow(
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime",
            reader),
        deliveryWindowId = deliveryWindowId ?: throw
            Util.missingProperty("deliveryWindowId", "deliveryWindowId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoSchedulingWindow?) {
    // Null is refused, so wrap this adapter with nullSafe() to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("deliveryWindowId")
    intAdapter.toJson(writer, value_.deliveryWindowId)
    writer.endObject()
  }

  /**
   * The builder's initial capacity is a size hint only and does not limit the output.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AutoSchedulingWindow").append(')') }
}
