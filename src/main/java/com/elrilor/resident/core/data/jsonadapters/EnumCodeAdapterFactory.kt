/*
 * Gives Moshi an enum adapter that keys each constant by its JsonCode integer, or else by its
 * name. create inspects the enum once by reflection and builds a map from constant to key. toJson
 * reads that map directly and fromJson reads it inverted. The adapter is wrapped in nullSafe, so
 * JSON null never reaches either method.
 */
package com.elrilor.resident.core.data.jsonadapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Creates adapters for enums whose constants carry a [JsonCode]: a constant with a code is written
 * and read as that integer, a constant without one by its name ([Json] name if set). With a
 * [JsonFallback] qualifier, an unmatched value decodes to the fallback constant; without it, an
 * unmatched value fails. Enums with no coded constant and no fallback are left to Moshi.
 */
class EnumCodeAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        val fallback = annotations.filterIsInstance<JsonFallback>().firstOrNull()
        // Any other qualifier is not ours to handle.
        if (annotations.size != (if (fallback == null) 0 else 1)) return null

        @Suppress("UNCHECKED_CAST")
        val constants = (rawType as Class<out Enum<*>>).enumConstants
        val keys = constants.associateWith { constant ->
            val field = rawType.getField(constant.name)
            field.getAnnotation(JsonCode::class.java)?.let { JsonKey.CodeKey(it.code) }
                ?: JsonKey.NameKey(field.getAnnotation(Json::class.java)?.name ?: constant.name)
        }
        if (fallback == null && keys.values.none { it is JsonKey.CodeKey }) return null

        // A fallback that names no constant fails when the adapter is created, not while decoding.
        val fallbackConstant = fallback?.let { f ->
            constants.firstOrNull { it.name == f.value }
                ?: throw IllegalArgumentException("${rawType.name} has no constant ${f.value}")
        }
        return EnumCodeAdapter(rawType, keys, fallbackConstant).nullSafe()
    }

    private class EnumCodeAdapter(
        private val enumType: Class<*>,
        private val keys: Map<out Enum<*>, JsonKey>,
        private val fallback: Enum<*>?
    ) : JsonAdapter<Enum<*>>() {
        /**
         * If two constants share a key, the later one in declaration order wins when decoding.
         */
        private val constantsByKey = keys.entries.associate { (constant, key) -> key to constant }

        override fun fromJson(reader: JsonReader): Enum<*>? {
            val key = when (reader.peek()) {
                // A number is read with nextInt, so 2 becomes CodeKey(2) and a fractional number
                // throws. Strings, even "2", become NameKey and never match a code.
                JsonReader.Token.NUMBER -> JsonKey.CodeKey(reader.nextInt())
                else -> JsonKey.NameKey(reader.nextString())
            }
            return constantsByKey[key] ?: fallback ?: throw JsonDataException(
                "Unknown ${enumType.simpleName} value $key at path ${reader.path}"
            )
        }

        override fun toJson(writer: JsonWriter, value: Enum<*>?) {
            // The !! holds because nullSafe stops null earlier.
            when (val key = keys[value!!]) {
                is JsonKey.CodeKey -> writer.value(key.code.toLong())
                is JsonKey.NameKey -> writer.value(key.name)
                null -> writer.nullValue()
            }
        }

        override fun toString(): String = "EnumCodeAdapter(${enumType.name})"
    }
}
