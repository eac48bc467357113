/*
 * Converts ResidentCsatResponseDTO to and from JSON by reading and writing the stream key by key.
 * One delegate adapter per property type is taken from the Moshi instance at construction and
 * reused on every call. fromJson walks the object's keys and records in a bit mask which defaulted
 * properties appeared. It then calls the constructor directly, or the Kotlin synthetic defaults
 * constructor found by reflection and cached, which fills in the missing values. toJson writes all
 * six properties back in a fixed order.
 */
package com.elrilor.resident.csat.data

import com.elrilor.resident.packages.data.FetchPackageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ResidentCsatResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResidentCsatResponseDTO>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; any key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driverBatchFetchPackageId",
      "timestamp", "packages", "driver", "negativeFeedbackCodes", "reviewUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "driverBatchFetchPackageId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

  private val listOfFetchPackageDtoAdapter: JsonAdapter<List<FetchPackageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FetchPackageDto::class.java),
      emptySet(), "packages")

  private val driverCsatDTOAdapter: JsonAdapter<DriverCsatDTO> = moshi.adapter(DriverCsatDTO::class.java,
      emptySet(), "driver")

  private val listOfCsatReasonCodeAdapter: JsonAdapter<List<CsatReasonCode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CsatReasonCode::class.java),
      emptySet(), "negativeFeedbackCodes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reviewUrl")

  @Volatile
  private var constructorRef: Constructor<ResidentCsatResponseDTO>? = null

  override fun fromJson(reader: JsonReader): ResidentCsatResponseDTO {
    var driverBatchFetchPackageId: Int? = 0
    var timestamp: OffsetDateTime? = null
    var packages: List<FetchPackageDto>? = null
    var driver: DriverCsatDTO? = null
    var negativeFeedbackCodes: List<CsatReasonCode>? = null
    var reviewUrl: String? = null
    // Starts with every bit set; reading property n clears bit n, and a set bit tells the defaults
    // constructor to use that parameter's default. For example, JSON holding only "driver" leaves
    // 0xfffffff7, so id becomes -1, timestamp OffsetDateTime.MIN and both lists empty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default, which is
          // used only when the key is absent; a repeated key simply overwrites the earlier value.
          driverBatchFetchPackageId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("driverBatchFetchPackageId", "driverBatchFetchPackageId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timestamp", "timestamp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          packages = listOfFetchPackageDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("packages", "packages", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          driver = driverCsatDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver",
              "driver", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          negativeFeedbackCodes = listOfCsatReasonCodeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("negativeFeedbackCodes", "negativeFeedbackCodes", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // reviewUrl gets no mask bit because it has no default: an absent key leaves it null,
          // the same as an explicit null.
          reviewUrl = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 were all cleared, so all five defaulted properties were present
    // and the non-null assertions below cannot fail.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResidentCsatResponseDTO(
          driverBatchFetchPackageId = driverBatchFetchPackageId!!,
          timestamp = timestamp!!,
          packages = packages!!,
          driver = driver!!,
          negativeFeedbackCodes = negativeFeedbackCodes!!,
          reviewUrl = reviewUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResidentCsatResponseDTO> = this.constructorRef ?:
          ResidentCsatResponseDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          OffsetDateTime::class.java, List::class.java, DriverCsatDTO::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the values read, null for any missing ones, then the mask so defaults replace the
      // missing ones, and a trailing null for the marker parameter.
      localConstructor.newInstance(
          driverBatchFetchPackageId,
          timestamp,
          packages,
          driver,
          negativeFeedbackCodes,
          reviewUrl,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws NullPointerException; callers that may pass null need the nullSafe wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value: ResidentCsatResponseDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverBatchFetchPackageId")
    intAdapter.toJson(writer, value.driverBatchFetchPackageId)
    writer.name("timestamp")
    offsetDateTimeAdapter.toJson(writer, value.timestamp)
    writer.name("packages")
    listOfFetchPackageDtoAdapter.toJson(writer, value.packages)
    writer.name("driver")
    driverCsatDTOAdapter.toJson(writer, value.driver)
    writer.name("negativeFeedbackCodes")
    listOfCsatReasonCodeAdapter.toJson(writer, value.negativeFeedbackCodes)
    writer.name("reviewUrl")
    nullableStringAdapter.toJson(writer, value.reviewUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ResidentCsatResponseDTO").append(')')
      }
}
