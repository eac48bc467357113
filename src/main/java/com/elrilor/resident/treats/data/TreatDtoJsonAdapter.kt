/*
 * Converts between JSON objects and TreatDto with Moshi. fromJson walks the object's keys once and
 * matches each against the options table. It decodes each value with one of five shared typed
 * adapters into a nullable local, and only after endObject builds the TreatDto, failing on any
 * required field that never appeared. toJson writes every field in declaration order through the
 * same adapters. The index order in options is what ties a key to its when branch, so both must
 * change together.
 */
package com.elrilor.resident.treats.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TreatDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TreatDto>() {

  /**
   * Key order here fixes the indices selectName returns, so id is 0 and cardHeight is 14;
   * inserting a key shifts every later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "displayName",
      "logoUrl", "subtitle", "promotionalText", "promotionalTextHighlighted", "promoCode",
      "discount", "deal", "link", "cards", "cardsCopy", "promoCards", "cardHeight")

  /**
   * One Int adapter serves both id and discount; the "id" argument only labels the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by every non-null String field, so a null from it has to be rejected field by field in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Kept apart from stringAdapter because displayName is the only field whose null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  /**
   * Reads cards, cardsCopy and promoCards alike; an empty JSON array gives an empty list, which
   * passes the null checks.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cards")

  /**
   * A JSON integer such as 120 for cardHeight is read as 120.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "cardHeight")

  override fun toString(): String = "GeneratedJsonAdapter(TreatDto)"

  /**
   * Precondition: the reader sits at the start of an object, otherwise beginObject throws.
   */
  override fun fromJson(reader: JsonReader): TreatDto {
    reader.beginObject()
    // Each local stays null until its key is seen, which lets the constructor call below tell a
    // missing key from a present one.
    var idValue: Int? = null
    var nameValue: String? = null
    var displayNameValue: String? = null
    var logoUrlValue: String? = null
    var subtitleValue: String? = null
    var promotionalTextValue: String? = null
    var promotionalTextHighlightedValue: String? = null
    var promoCodeValue: String? = null
    var discountValue: Int? = null
    var dealValue: String? = null
    var linkValue: String? = null
    var cardsValue: List<String>? = null
    var cardsCopyValue: List<String>? = null
    var promoCardsValue: List<String>? = null
    var cardHeightValue: Double? = null
    // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here at once, naming the field and
          // the reader's path, so {"id": null} never reaches the constructor.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          nameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // No null check here: both "displayName": null and an absent key leave displayName null.
          displayNameValue = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          logoUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
        }
        4 -> {
          subtitleValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
        }
        5 -> {
          promotionalTextValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionalText", "promotionalText", reader)
        }
        6 -> {
          promotionalTextHighlightedValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionalTextHighlighted", "promotionalTextHighlighted", reader)
        }
        7 -> {
          promoCodeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode", "promoCode", reader)
        }
        8 -> {
          discountValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
        }
        9 -> {
          dealValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deal", "deal", reader)
        }
        10 -> {
          linkValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        11 -> {
          cardsValue = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
        }
        12 -> {
          cardsCopyValue = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsCopy", "cardsCopy", reader)
        }
        13 -> {
          promoCardsValue = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "promoCards", "promoCards", reader)
        }
        14 -> {
          cardHeightValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHeight", "cardHeight", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so skipValue consumes it whole, nested
          // objects included; an unknown pair such as "extra": {"a": 1} is dropped and the loop
          // continues.
          reader.skipValue()
        }
      }
    }
    // The object is closed before any check, so a missing field is reported only after the whole
    // object has been read.
    reader.endObject()
    // Any required key never seen throws here; displayName is the only one allowed to be absent.
    return TreatDto(
        id = idValue ?: throw Util.missingProperty("id", "id", reader),
        name = nameValue ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayNameValue,
        logoUrl = logoUrlValue ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        subtitle = subtitleValue ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        promotionalText = promotionalTextValue ?: throw Util.missingProperty("promotionalText",
            "promotionalText", reader),
        promotionalTextHighlighted = promotionalTextHighlightedValue ?: throw Util.missingProperty(
            "promotionalTextHighlighted", "promotionalTextHighlighted", reader),
        promoCode = promoCodeValue ?: throw Util.missingProperty("promoCode", "promoCode", reader),
        discount = discountValue ?: throw Util.missingProperty("discount", "discount", reader),
        deal = dealValue ?: throw Util.missingProperty("deal", "deal", reader),
        link = linkValue ?: throw Util.missingProperty("link", "link", reader),
        cards = cardsValue ?: throw Util.missingProperty("cards", "cards", reader),
        cardsCopy = cardsCopyValue ?: throw Util.missingProperty("cardsCopy", "cardsCopy", reader),
        promoCards = promoCardsValue ?: throw Util.missingProperty("promoCards", "promoCards",
            reader),
        cardHeight = cardHeightValue ?: throw Util.missingProperty("cardHeight", "cardHeight",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TreatDto?) {
    // A null TreatDto throws instead of writing JSON null; callers that need null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayName")
    // This is the only field that can be written as null.
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("promotionalText")
    stringAdapter.toJson(writer, value.promotionalText)
    writer.name("promotionalTextHighlighted")
    stringAdapter.toJson(writer, value.promotionalTextHighlighted)
    writer.name("promoCode")
    stringAdapter.toJson(writer, value.promoCode)
    writer.name("discount")
    intAdapter.toJson(writer, value.discount)
    writer.name("deal")
    stringAdapter.toJson(writer, value.deal)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("cards")
    listOfStringAdapter.toJson(writer, value.cards)
    writer.name("cardsCopy")
    listOfStringAdapter.toJson(writer, value.cardsCopy)
    writer.name("promoCards")
    listOfStringAdapter.toJson(writer, value.promoCards)
    writer.name("cardHeight")
    doubleAdapter.toJson(writer, value.cardHeight)
    writer.endObject()
  }
}
