/*
 * Converts AutoSchedulingOptions to and from a JSON object with three list keys, and one list
 * adapter serves all three. Reading records in a bit mask which keys appeared, so absent keys fall
 * back to the class's default empty lists. It does this through Kotlin's synthetic defaults
 * constructor, which is found by reflection and cached after the first lookup. Writing emits all
 * three keys in a fixed order.
 */
package com.elrilor.resident.autoscheduling.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi-powered JSON adapter for the class [AutoSchedulingOptions].
 *
 * Transforms instances of [AutoSchedulingOptions] to JSON and vice-versa.
 */
public class AutoSchedulingOptionsJsonAdapter(moshi: Moshi) :
  JsonAdapter<AutoSchedulingOptions>() {
  /**
   * The positions here must match the when branches in fromJson: 0 is weekdayOptions, 1 is
   * saturdayOptions and 2 is sundayOptions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weekdayOptions",
      "saturdayOptions", "sundayOptions")

  private val listOfAutoSchedulingWindowAdapter:
      JsonAdapter<List<AutoSchedulingWindow>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AutoSchedulingWindow::class.java), emptySet(), "weekdayOptions")

  /**
   * Volatile makes a cached constructor visible across threads, and a race can only cause a
   * repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AutoSchedulingOptions>? = null

  override fun fromJson(reader: JsonReader): AutoSchedulingOptions {
    var weekdayOptions: List<AutoSchedulingWindow>? = null
    var saturdayOptions: List<AutoSchedulingWindow>? = null
    var sundayOptions: List<AutoSchedulingWindow>? = null
    // All bits start set and each key read clears its bit. For example, if only weekdayOptions is
    // present, mask0 ends as -2, so bits 1 and 2 stay set and those two fields take their
    // defaults.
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
          // An explicit JSON null is rejected here rather than replaced with the default empty
          // list.
          weekdayOptions = listOfAutoSchedulingWindowAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("weekdayOptions", "weekdayOptions", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          saturdayOptions = listOfAutoSchedulingWindowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("saturdayOptions", "saturdayOptions", reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          sundayOptions = listOfAutoSchedulingWindowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sundayOptions", "sundayOptions", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the low three bits are all cleared, so every key was present, the plain
    // constructor applies and the casts cannot fail.
    return if (mask0 == 0xfffffff8.toInt()) {
      AutoSchedulingOptions(
          weekdayOptions = weekdayOptions as List<AutoSchedulingWindow>,
          saturdayOptions = saturdayOptions as List<AutoSchedulingWindow>,
          sundayOptions = sundayOptions as List<AutoSchedulingWindow>
      )
    } else {
      // The mask tells the synthetic constructor which parameters to replace with their defaults,
      // and the trailing null fills its marker parameter.
      val localConstructor: Constructor<AutoSchedulingOptions> =
          this.constructorRef ?: AutoSchedulingOptions::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(weekdayOptions, saturdayOptions, sundayOptions,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AutoSchedulingOptions?) {
    // Null values are refused, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weekdayOptions")
    listOfAutoSchedulingWindowAdapter.toJson(writer, value_.weekdayOptions)
    writer.name("saturdayOptions")
    listOfAutoSchedulingWindowAdapter.toJson(writer, value_.saturdayOptions)
    writer.name("sundayOptions")
    listOfAutoSchedulingWindowAdapter.toJson(writer, value_.sundayOptions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AutoSchedulingOptions").append(')') }
}
