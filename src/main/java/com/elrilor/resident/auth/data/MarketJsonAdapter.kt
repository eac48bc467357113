/*
 * Maps Market to and from a JSON object with required marketId and marketName keys. Moshi resolves
 * a long adapter and a string adapter at construction. fromJson fills local holders key by key,
 * and toJson writes both keys in a fixed order.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketJsonAdapter(moshi: Moshi) : JsonAdapter<Market>() {
  /**
   * The when branches in fromJson use these positions as indices, so they must change with this
   * list: 0 is marketId and 1 is marketName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("marketId", "marketName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "marketId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "marketName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Market").append(')') }

  /**
   * Keys may come in any order, and unknown ones are skipped. Absence is checked only after
   * endObject, so {"marketName":"A"} fails on the missing marketId, while
   * {"marketId":7,"marketName":"A"} yields Market(7, "A").
   */
  override fun fromJson(reader: JsonReader): Market {
    var marketId: Long? = null
    var marketName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> marketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketId",
            "marketId", reader)
        1 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName",
            "marketName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Market(
        marketId = marketId ?: throw Util.missingProperty("marketId", "marketId", reader),
        marketName = marketName ?: throw Util.missingProperty("marketName", "marketName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Market?) {
    if (value == null)
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("marketId")
    longAdapter.toJson(writer, value.marketId)
    writer.name("marketName")
    stringAdapter.toJson(writer, value.marketName)
    writer.endObject()
  }
}
