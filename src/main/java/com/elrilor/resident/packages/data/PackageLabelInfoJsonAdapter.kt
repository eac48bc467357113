/*
 * Converts PackageLabelInfo to and from JSON through Moshi, with fetchPackageId required and
 * imageUrl, warehouseId and packageType optional. fromJson collects keys in any order and skips
 * unknown ones. It throws only for fetchPackageId, when that key is absent or null; the other
 * three stay null unless present. toJson writes all four keys in declaration order.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PackageLabelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PackageLabelInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fetchPackageId", "imageUrl", "warehouseId", "packageType")

    /**
     * Primitive int for the one required field; the boxed adapter below is for the optional ones.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fetchPackageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Built for the boxed Int so JSON null maps to Kotlin null; it is shared by warehouseId and
     * packageType, and packageType is kept as its raw number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "warehouseId")

    override fun fromJson(reader: JsonReader): PackageLabelInfo {
        var fetchPackageId: Int? = null
        var imageUrl: String? = null
        var warehouseId: Int? = null
        var packageType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the name order in options: 0 is fetchPackageId, 1 is imageUrl, 2 is
            // warehouseId, 3 is packageType and -1 is anything else.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fetchPackageId = this.intAdapter.fromJson(reader)
                    if (fetchPackageId == null) {
                        throw Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
                    }
                }
                1 -> {
                    // There is no null check here: {"fetchPackageId":3,"imageUrl":null} yields a
                    // null imageUrl, the same as leaving the key out.
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    warehouseId = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    packageType = this.nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PackageLabelInfo(
            fetchPackageId ?: throw Util.missingProperty(
                "fetchPackageId",
                "fetchPackageId",
                reader
            ), imageUrl, warehouseId, packageType
        )
    }

    override fun toJson(writer: JsonWriter, value: PackageLabelInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fetchPackageId")
        this.intAdapter.toJson(writer, value.fetchPackageId)
        writer.name("imageUrl")
        // Null fields are handed to the writer as null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("warehouseId")
        this.nullableIntAdapter.toJson(writer, value.warehouseId)
        writer.name("packageType")
        this.nullableIntAdapter.toJson(writer, value.packageType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackageLabelInfo)"
}
