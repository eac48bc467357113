/*
 * Moshi adapter for SubscriptionDto with four required fields. createdDate and items rely on
 * adapters the passed Moshi must resolve: one for OffsetDateTime and one for a List of
 * SubscriptionItemDto built from a parameterized type. fromJson throws if any field is null or
 * missing, and unknown keys are skipped.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class SubscriptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "status", "createdDate", "items")

  /**
   * This one String adapter serves both subscriptionId and status, both of which are non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  /**
   * Moshi has no built-in java.time adapter, so the Moshi passed in needs one registered for
   * OffsetDateTime, or this lookup throws while the adapter is being constructed.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")

  /**
   * Types.newParameterizedType keeps the element type, which a raw List class would lose, so each
   * element is decoded by the SubscriptionItemDto adapter.
   */
  private val listOfSubscriptionItemDtoAdapter: JsonAdapter<List<SubscriptionItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionItemDto::class.java),
      emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionDto)"

  override fun fromJson(reader: JsonReader): SubscriptionDto {
    reader.beginObject()
    var subscriptionId: String? = null
    var status: String? = null
    var createdDate: OffsetDateTime? = null
    var items: List<SubscriptionItemDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> createdDate = offsetDateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
        // An empty JSON array is accepted and yields an empty list; only null or an absent key
        // fails.
        3 -> items = listOfSubscriptionItemDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so when several fields are absent the
    // error names subscriptionId first.
    return SubscriptionDto(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("createdDate")
    // The date's text form is whatever the registered OffsetDateTime adapter produces.
    offsetDateTimeAdapter.toJson(writer, value_.createdDate)
    writer.name("items")
    listOfSubscriptionItemDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
