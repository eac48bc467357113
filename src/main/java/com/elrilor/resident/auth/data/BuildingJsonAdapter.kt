/*
 * Converts Building objects to and from JSON objects for Moshi, which finds this class by name
 * through the @JsonClass annotation on Building. The constructor resolves one delegate adapter per
 * distinct field type, and fromJson and toJson share these delegates along with the options table.
 * Reading gathers each field into a local variable while walking the keys, then checks the three
 * required fields before it builds the object. Writing emits all fourteen keys in a fixed order.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildingJsonAdapter(moshi: Moshi) : JsonAdapter<Building>() {

    /**
     * selectName returns a name's index in this list, or -1 for any unknown key, so the order here
     * must match the numbered branches in fromJson; moving a name would route its value into
     * another field.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1",
        "addressLine2",
        "buildingId",
        "city",
        "country",
        "market",
        "name",
        "packageDeliveryPolicy",
        "postalCode",
        "state",
        "units",
        "warehouseId",
        "residentPrivacyPolicyUrl",
        "residentTermsAndConditionsUrl"
    )

    /**
     * Shared by all eight nullable string fields; the last argument only labels lookup errors, so
     * it names addressLine1 even when another field is involved.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "addressLine1"
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "buildingId"
    )

    /**
     * The boxed Integer type makes Moshi return a null-tolerant adapter, so a JSON null for market
     * or warehouseId becomes null instead of failing.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "market"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    val buildingDeliveryPolicyAdapter: JsonAdapter<BuildingDeliveryPolicy> =
        moshi.adapter<BuildingDeliveryPolicy>(
            BuildingDeliveryPolicy::class.java,
            emptySet(), "packageDeliveryPolicy"
        )

    /**
     * Types.newParameterizedType builds the List<ResidentialUnit> type, so Moshi supplies a
     * collection adapter that reads a JSON array and decodes each element with the ResidentialUnit
     * adapter.
     */
    val nullableListOfResidentialUnitAdapter: JsonAdapter<List<ResidentialUnit>?> =
        moshi.adapter<List<ResidentialUnit>?>(
            Types.newParameterizedType(
                List::class.java,
                ResidentialUnit::class.java
            ),
            emptySet(), "units"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Building)"

    /**
     * Each field starts as null, so after the loop null means either absent or explicitly null.
     * The required buildingId, name and packageDeliveryPolicy fail with unexpectedNull as soon as
     * an explicit null is read. If they are still null once the object ends, they fail with
     * missingProperty instead.
     */
    override fun fromJson(reader: JsonReader): Building {
        reader.beginObject()
        var addressLine1: String? = null
        var addressLine2: String? = null
        var buildingId: Long? = null
        var city: String? = null
        var country: String? = null
        var market: Int? = null
        var name: String? = null
        var packageDeliveryPolicy: BuildingDeliveryPolicy? = null
        var postalCode: String? = null
        var state: String? = null
        var units: List<ResidentialUnit>? = null
        var warehouseId: Int? = null
        var residentPrivacyPolicyUrl: String? = null
        var residentTermsAndConditionsUrl: String? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> {
                    buildingId = longAdapter.fromJson(reader)
                    if (buildingId == null) {
                        throw Util.unexpectedNull(
                            "buildingId",
                            "buildingId",
                            reader
                        )
                    }
                }

                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> market = nullableIntAdapter.fromJson(reader)
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                7 -> {
                    packageDeliveryPolicy = buildingDeliveryPolicyAdapter.fromJson(reader)
                    if (packageDeliveryPolicy == null) {
                        throw Util.unexpectedNull(
                            "packageDeliveryPolicy",
                            "packageDeliveryPolicy",
                            reader
                        )
                    }
                }

                8 -> postalCode = nullableStringAdapter.fromJson(reader)
                9 -> state = nullableStringAdapter.fromJson(reader)
                10 -> units = nullableListOfResidentialUnitAdapter.fromJson(reader)
                11 -> warehouseId = nullableIntAdapter.fromJson(reader)
                12 -> residentPrivacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                13 -> residentTermsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name first, then its whole value, including
                    // nested objects or arrays, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"buildingId":7,"name":"A","packageDeliveryPolicy":...} yields a Building
        // with id 7, name A and every other field null; dropping name makes missingProperty throw
        // here instead.
        return Building(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            buildingId = buildingId
                ?: throw Util.missingProperty(
                    "buildingId",
                    "buildingId",
                    reader
                ),
            city = city,
            country = country,
            market = market,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            packageDeliveryPolicy = packageDeliveryPolicy
                ?: throw Util.missingProperty(
                    "packageDeliveryPolicy",
                    "packageDeliveryPolicy",
                    reader
                ),
            postalCode = postalCode,
            state = state,
            units = units,
            warehouseId = warehouseId,
            residentPrivacyPolicyUrl = residentPrivacyPolicyUrl,
            residentTermsAndConditionsUrl = residentTermsAndConditionsUrl
        )
    }

    /**
     * Callers holding a possibly null Building must wrap this adapter with nullSafe(), since a
     * null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Building?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, null ones included; with the writer's serializeNulls off, Moshi
        // drops a name whose value is null, so those fields stay out of the output.
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("buildingId")
        longAdapter.toJson(writer, value.buildingId)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("market")
        nullableIntAdapter.toJson(writer, value.market)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("packageDeliveryPolicy")
        buildingDeliveryPolicyAdapter.toJson(writer, value.packageDeliveryPolicy)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("units")
        nullableListOfResidentialUnitAdapter.toJson(writer, value.units)
        writer.name("warehouseId")
        nullableIntAdapter.toJson(writer, value.warehouseId)
        writer.name("residentPrivacyPolicyUrl")
        nullableStringAdapter.toJson(writer, value.residentPrivacyPolicyUrl)
        writer.name("residentTermsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value.residentTermsAndConditionsUrl)
        writer.endObject()
    }
}
