/*
 * Converts FetchPackageDto to and from JSON with Moshi. The constructor gets one delegate adapter
 * from the Moshi instance for each distinct type and qualifier. fromJson matches each key of the
 * object against a fixed name table and stores values in locals, then builds the DTO once the
 * object ends. toJson writes every property back under the same names in a fixed order.
 */
package com.elrilor.resident.packages.data

import com.elrilor.resident.core.data.jsonadapters.JsonFallback
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class FetchPackageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchPackageDto>() {
  /**
   * Name table for selectName. A name's position here is the number matched in fromJson's when, so
   * reordering or inserting a name shifts every branch after it; for example, "status" is index
   * 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrier", 
      "carrierName", "carrierTracking", "carrierTrackingUrl", "createdDate", 
      "fetchPackageId", "lastModifiedDate", "notes", "packageDeliveryPreference", 
      "requestedDeliveryEndDate", "requestedDeliveryStartDate", "sender", "senderLogoUrl",
      "status", "deliveryWindowId", "fetchPackageType")

  /**
   * Delegates are shared by all fields of the same type, so this one reads both carrier and
   * fetchPackageId. The trailing name is passed to Moshi for its error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "carrier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carrierName")

  /**
   * Same String type as stringAdapter. Whether null is accepted is decided in fromJson, which
   * throws on null only for fields read through the non-nullable delegates.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrierTracking")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")

  private val nullableDeliveryNotesAdapter: JsonAdapter<DeliveryNotes?> =
      moshi.adapter(DeliveryNotes::class.java, emptySet(), "notes")

  /**
   * Requested with the JsonFallback qualifier carrying "UNKNOWN". The Moshi instance must
   * therefore provide an adapter for DeliveryPreference under that annotation, or this lookup
   * fails when the adapter is constructed.
   */
  private val deliveryPreferenceAtJsonFallbackAdapter:
      JsonAdapter<DeliveryPreference> = moshi.adapter(DeliveryPreference::class.java,
      setOf<Annotation>(
      JsonFallback(value = "UNKNOWN")),
      "packageDeliveryPreference")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "requestedDeliveryEndDate")

  private val deliveryStatusAtJsonFallbackAdapter: JsonAdapter<DeliveryStatus> =
      moshi.adapter(DeliveryStatus::class.java, setOf<Annotation>(
      JsonFallback(value = "UNKNOWN")), "status")

  /**
   * Uses javaObjectType, the boxed Integer, rather than the primitive type so that a null
   * deliveryWindowId can be carried.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deliveryWindowId")

  private val nullablePackageTypeAtJsonFallbackAdapter: JsonAdapter<PackageType?> =
      moshi.adapter(PackageType::class.java, setOf<Annotation>(
      JsonFallback(value = "UNKNOWN")),
      "fetchPackageType")

  /**
   * Label shown in logs and in Moshi's error text. 39 is the builder's initial capacity.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FetchPackageDto").append(')') }

  /**
   * Every local starts as null so that a key that never appeared can be detected after the loop. A
   * key repeated in the JSON simply overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): FetchPackageDto {
    var carrier: Int? = null
    var carrierName: String? = null
    var carrierTracking: String? = null
    var carrierTrackingUrl: String? = null
    var createdDate: OffsetDateTime? = null
    var fetchPackageId: Int? = null
    var lastModifiedDate: OffsetDateTime? = null
    var notes: DeliveryNotes? = null
    var packageDeliveryPreference: DeliveryPreference? = null
    var requestedDeliveryEndDate: OffsetDateTime? = null
    var requestedDeliveryStartDate: OffsetDateTime? = null
    var sender: String? = null
    var senderLogoUrl: String? = null
    var status: DeliveryStatus? = null
    var deliveryWindowId: Int? = null
    var fetchPackageType: PackageType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for a key not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
            carrier = intAdapter.fromJson(reader)
            // Required field. An explicit null, as in {"carrier": null}, fails at once with
            // unexpectedNull, before the rest of the object is read.
            if (carrier == null) {
              throw Util.unexpectedNull("carrier", "carrier", reader)
            }
        }
        1 -> {
            carrierName = stringAdapter.fromJson(reader)
            if (carrierName == null) {
              throw Util.unexpectedNull("carrierName", "carrierName", reader)
            }
        }
        // Optional fields treat a null value and an absent key the same way and pass straight to
        // the DTO.
        2 -> carrierTracking = nullableStringAdapter.fromJson(reader)
        3 -> carrierTrackingUrl = nullableStringAdapter.fromJson(reader)
        4 -> {
            createdDate = offsetDateTimeAdapter.fromJson(reader)
            if (createdDate == null) {
              throw Util.unexpectedNull("createdDate", "createdDate", reader)
            }
        }
        5 -> {
            fetchPackageId = intAdapter.fromJson(reader)
            if (fetchPackageId == null) {
              throw Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
            }
        }
        6 -> {
            lastModifiedDate = offsetDateTimeAdapter.fromJson(reader)
            if (lastModifiedDate == null) {
              throw Util.unexpectedNull("lastModifiedDate", "lastModifiedDate", reader)
            }
        }
        7 -> notes = nullableDeliveryNotesAdapter.fromJson(reader)
        8 -> {
            // The field is non-null even though its delegate carries the fallback qualifier, so a
            // null result still throws here.
            packageDeliveryPreference = deliveryPreferenceAtJsonFallbackAdapter.fromJson(reader)
            if (packageDeliveryPreference == null) {
              throw Util.unexpectedNull("packageDeliveryPreference", "packageDeliveryPreference",
                  reader)
            }
        }
        9 -> requestedDeliveryEndDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        10 -> requestedDeliveryStartDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        11 -> sender = nullableStringAdapter.fromJson(reader)
        12 -> senderLogoUrl = nullableStringAdapter.fromJson(reader)
        13 -> {
            status = deliveryStatusAtJsonFallbackAdapter.fromJson(reader)
            if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
            }
        }
        14 -> deliveryWindowId = nullableIntAdapter.fromJson(reader)
        // Nullable and read with a fallback qualifier, so a null result is accepted here, unlike
        // for status and packageDeliveryPreference.
        15 -> fetchPackageType = nullablePackageTypeAtJsonFallbackAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, including nested objects and
          // arrays, so extra fields from the server don't stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null at this point was never present in the object. Arguments are
    // evaluated in order, so the first missing one in this list throws missingProperty. For
    // example, an object lacking only "status" fails at the status argument.
    return FetchPackageDto(
        carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
        carrierName = carrierName ?: throw Util.missingProperty("carrierName", "carrierName", reader),
        carrierTracking = carrierTracking,
        carrierTrackingUrl = carrierTrackingUrl,
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
            reader),
        fetchPackageId = fetchPackageId ?: throw Util.missingProperty("fetchPackageId",
            "fetchPackageId", reader),
        lastModifiedDate = lastModifiedDate ?: throw Util.missingProperty("lastModifiedDate",
            "lastModifiedDate", reader),
        notes = notes,
        packageDeliveryPreference = packageDeliveryPreference ?: throw
            Util.missingProperty("packageDeliveryPreference", "packageDeliveryPreference", reader),
        requestedDeliveryEndDate = requestedDeliveryEndDate,
        requestedDeliveryStartDate = requestedDeliveryStartDate,
        sender = sender,
        senderLogoUrl = senderLogoUrl,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        deliveryWindowId = deliveryWindowId,
        fetchPackageType = fetchPackageType,
    )
  }

  /**
   * A null top-level value is rejected; callers that need null go through nullSafe(). All sixteen
   * names are written in the order below, whatever the values. For null values, the writer's
   * serializeNulls setting decides whether the name is kept.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchPackageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carrier")
    intAdapter.toJson(writer, value_.carrier)
    writer.name("carrierName")
    stringAdapter.toJson(writer, value_.carrierName)
    writer.name("carrierTracking")
    nullableStringAdapter.toJson(writer, value_.carrierTracking)
    writer.name("carrierTrackingUrl")
    nullableStringAdapter.toJson(writer, value_.carrierTrackingUrl)
    writer.name("createdDate")
    offsetDateTimeAdapter.toJson(writer, value_.createdDate)
    writer.name("fetchPackageId")
    intAdapter.toJson(writer, value_.fetchPackageId)
    writer.name("lastModifiedDate")
    offsetDateTimeAdapter.toJson(writer, value_.lastModifiedDate)
    writer.name("notes")
    nullableDeliveryNotesAdapter.toJson(writer, value_.notes)
    writer.name("packageDeliveryPreference")
    deliveryPreferenceAtJsonFallbackAdapter.toJson(writer, value_.packageDeliveryPreference)
    writer.name("requestedDeliveryEndDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.requestedDeliveryEndDate)
    writer.name("requestedDeliveryStartDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.requestedDeliveryStartDate)
    writer.name("sender")
    nullableStringAdapter.toJson(writer, value_.sender)
    writer.name("senderLogoUrl")
    nullableStringAdapter.toJson(writer, value_.senderLogoUrl)
    writer.name("status")
    deliveryStatusAtJsonFallbackAdapter.toJson(writer, value_.status)
    writer.name("deliveryWindowId")
    nullableIntAdapter.toJson(writer, value_.deliveryWindowId)
    writer.name("fetchPackageType")
    nullablePackageTypeAtJsonFallbackAdapter.toJson(writer, value_.fetchPackageType)
    writer.endObject()
  }
}
