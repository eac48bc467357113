/*
 * Maps a paged JSON response onto PackagesHistoryPage with Moshi: a list of FetchPackageDto under
 * content, plus boolean first and last flags and five integer counters. fromJson walks the
 * object's keys, routes each known one to its adapter, skips unknown keys and rejects any of the
 * eight that is null. After the object closes, it throws for the first missing key in constructor
 * order. toJson emits all eight keys in the same fixed order. The adapters are built once per
 * instance from the supplied Moshi and reused for every call.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackagesHistoryPageJsonAdapter(moshi: Moshi) : JsonAdapter<PackagesHistoryPage>() {
    /**
     * Position in this list is the index selectName returns, and the when below relies on it;
     * reordering names here without renumbering the branches would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "first", "last", "number", "numberOfElements", "size", "totalElements",
        "totalPages"
    )

    /**
     * Element conversion is delegated to whatever adapter Moshi provides for FetchPackageDto, so
     * an exception on one element fails the whole page.
     */
    private val listOfFetchPackageDtoAdapter: JsonAdapter<List<FetchPackageDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FetchPackageDto::class.java),
        emptySet(), "content"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "first"
    )

    /**
     * One int adapter serves all five counters: number, numberOfElements, size, totalElements and
     * totalPages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "number"
    )

    override fun fromJson(reader: JsonReader): PackagesHistoryPage? {
        var content: List<FetchPackageDto>? = null
        var first: Boolean? = null
        var last: Boolean? = null
        var number: Int? = null
        var numberOfElements: Int? = null
        var size: Int? = null
        var totalElements: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key listed twice keeps the value of its last occurrence.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and gives an empty content list; only JSON null
                    // is rejected.
                    content = this.listOfFetchPackageDtoAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                1 -> {
                    first = this.booleanAdapter.fromJson(reader)
                    if (first == null) {
                        throw Util.unexpectedNull("first", "first", reader)
                    }
                }
                2 -> {
                    last = this.booleanAdapter.fromJson(reader)
                    if (last == null) {
                        throw Util.unexpectedNull("last", "last", reader)
                    }
                }
                3 -> {
                    number = this.intAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                4 -> {
                    numberOfElements = this.intAdapter.fromJson(reader)
                    if (numberOfElements == null) {
                        throw Util.unexpectedNull("numberOfElements", "numberOfElements", reader)
                    }
                }

                5 -> {
                    size = this.intAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }

                6 -> {
                    totalElements = this.intAdapter.fromJson(reader)
                    if (totalElements == null) {
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    }
                }

                7 -> {
                    totalPages = this.intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For
        // {"content":[],"first":true,"last":true,"number":0,"numberOfElements":0,"size":20,"totalElements":0,"totalPages":0}
        // this builds a single empty page. Dropping size throws a missing-property error naming
        // size, even though the other keys were read. The checks run top to bottom, so with
        // several keys missing, content is reported before first, and so on.
        return PackagesHistoryPage(
            content ?: throw Util.missingProperty("content", "content", reader),
            first ?: throw Util.missingProperty("first", "first", reader),
            last ?: throw Util.missingProperty("last", "last", reader),
            number ?: throw Util.missingProperty("number", "number", reader),
            numberOfElements ?: throw Util.missingProperty(
                "numberOfElements",
                "numberOfElements", reader
            ),
            size ?: throw Util.missingProperty("size", "size", reader),
            totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader),
            totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PackagesHistoryPage?) {
        // Null pages are refused outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        this.listOfFetchPackageDtoAdapter.toJson(writer, value.content)
        writer.name("first")
        this.booleanAdapter.toJson(writer, value.first)
        writer.name("last")
        this.booleanAdapter.toJson(writer, value.last)
        writer.name("number")
        this.intAdapter.toJson(writer, value.number)
        writer.name("numberOfElements")
        this.intAdapter.toJson(writer, value.numberOfElements)
        writer.name("size")
        this.intAdapter.toJson(writer, value.size)
        writer.name("totalElements")
        this.intAdapter.toJson(writer, value.totalElements)
        writer.name("totalPages")
        this.intAdapter.toJson(writer, value.totalPages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackagesHistoryPage)"
}
