/*
 * Turns a JSON object into ConciergeDataDto and back, reading only the "concierge-data" key and
 * handing its value to the ConciergeUserFeatureDto adapter obtained from Moshi.
 */
package com.elrilor.resident.support.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConciergeDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConciergeDataDto>() {
  /**
   * selectName returns index 0 of these options for "concierge-data"; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("concierge-data")

  private val conciergeUserFeatureDtoAdapter: JsonAdapter<ConciergeUserFeatureDto> =
      moshi.adapter(ConciergeUserFeatureDto::class.java, emptySet(), "conciergeUserFeature")

  override fun toString(): String = "GeneratedJsonAdapter(ConciergeDataDto)"

  override fun fromJson(reader: JsonReader): ConciergeDataDto {
    var conciergeUserFeature_: ConciergeUserFeatureDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the key throws instead of being stored, so a null can never
        // reach the constructor.
        0 -> conciergeUserFeature_ = conciergeUserFeatureDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conciergeUserFeature",
            "concierge-data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null, which throws here; if the key repeats, the last value
    // read wins.
    return ConciergeDataDto(
        conciergeUserFeature = conciergeUserFeature_ ?: throw
            Util.missingProperty("conciergeUserFeature", "concierge-data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConciergeDataDto?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("concierge-data")
    conciergeUserFeatureDtoAdapter.toJson(writer, value_.conciergeUserFeature)
    writer.endObject()
  }
}
