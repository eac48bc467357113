/*
 * Turns UpdateResidentialUserBody into JSON and back for Moshi, using six keys. fromJson reads
 * each key through a type-specific delegate adapter and tracks which optional keys appeared in a
 * bit mask. It then picks either the primary constructor or a cached reflective defaults
 * constructor. The four nullable properties may be absent, while buildingUnitId and
 * packageDeliveryPreference must be present and non-null. toJson writes every property in the same
 * key order and refuses a null body.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.packages.data.DeliveryPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class UpdateResidentialUserBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateResidentialUserBody>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches in
   * fromJson must follow this order if keys are added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leaveLiabilityAccepted",
      "termsAccepted", "market", "buildingId", "buildingUnitId", "packageDeliveryPreference")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "leaveLiabilityAccepted")

  /**
   * Boxed Long type, so the delegate can yield null for market and buildingId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "market")

  /**
   * Primitive long delegate, used only for the required buildingUnitId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "buildingUnitId")

  private val deliveryPreferenceAdapter: JsonAdapter<DeliveryPreference> =
      moshi.adapter(DeliveryPreference::class.java, emptySet(), "packageDeliveryPreference")

  /**
   * Holds the reflective defaults constructor after its first lookup. Volatile makes a stored
   * value visible to other threads, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateResidentialUserBody>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateResidentialUserBody").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateResidentialUserBody {
    var leaveLiabilityAccepted: OffsetDateTime? = null
    var termsAccepted: OffsetDateTime? = null
    var market: Long? = null
    var buildingId: Long? = null
    var buildingUnitId: Long? = null
    var packageDeliveryPreference: DeliveryPreference? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          leaveLiabilityAccepted = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          termsAccepted = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          market = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          buildingId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // The two required keys set no mask bit. A null value is rejected at once with
        // unexpectedNull, which reports the property name and the reader's path.
        4 -> buildingUnitId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingUnitId",
            "buildingUnitId", reader)
        5 -> packageDeliveryPreference = deliveryPreferenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageDeliveryPreference", "packageDeliveryPreference",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 3 belong to the four nullable keys, and clearing all of them from -1 leaves -16.
    // For example, if market is absent, bit 2 stays set and the mask ends at -12, so the defaults
    // path runs. An explicit JSON null still clears its bit, so the null is kept rather than
    // replaced.
    if (mask0 == -16) {
      // All optional properties were present, so the primary constructor can be used.
      return UpdateResidentialUserBody(
          leaveLiabilityAccepted = leaveLiabilityAccepted,
          termsAccepted = termsAccepted,
          market = market,
          buildingId = buildingId,
          buildingUnitId = buildingUnitId ?: throw Util.missingProperty("buildingUnitId",
              "buildingUnitId", reader),
          packageDeliveryPreference = packageDeliveryPreference ?:
              throw Util.missingProperty("packageDeliveryPreference", "packageDeliveryPreference",
              reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing properties get their default values.
      val localConstructor: Constructor<UpdateResidentialUserBody> = this.constructorRef ?:
          UpdateResidentialUserBody::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
          OffsetDateTime::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaPrimitiveType, DeliveryPreference::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Argument order must match the constructor looked up above: the six values, then the mask
      // whose set bits mark the parameters to default, then the marker slot. Required keys are
      // checked again here, so a missing buildingUnitId or packageDeliveryPreference throws
      // missingProperty on either path.
      return localConstructor.newInstance(
          leaveLiabilityAccepted,
          termsAccepted,
          market,
          buildingId,
          buildingUnitId ?: throw Util.missingProperty("buildingUnitId", "buildingUnitId", reader),
          packageDeliveryPreference ?: throw Util.missingProperty("packageDeliveryPreference",
              "packageDeliveryPreference", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdateResidentialUserBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nullable values go to the nullable delegates, so whether a null key appears in the output
    // follows the writer's serializeNulls setting.
    writer.name("leaveLiabilityAccepted")
    nullableOffsetDateTimeAdapter.toJson(writer, value.leaveLiabilityAccepted)

    writer.name("termsAccepted")
    nullableOffsetDateTimeAdapter.toJson(writer, value.termsAccepted)

    writer.name("market")
    nullableLongAdapter.toJson(writer, value.market)

    writer.name("buildingId")
    nullableLongAdapter.toJson(writer, value.buildingId)

    writer.name("buildingUnitId")
    longAdapter.toJson(writer, value.buildingUnitId)

    writer.name("packageDeliveryPreference")
    deliveryPreferenceAdapter.toJson(writer, value.packageDeliveryPreference)

    writer.endObject()
  }
}
