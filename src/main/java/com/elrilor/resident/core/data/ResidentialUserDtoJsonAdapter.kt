/*
 * Converts ResidentialUserDto to and from a JSON object one key at a time. The constructor fetches
 * a per-type adapter for each kind of property from the Moshi instance. Reading matches each key
 * against a fixed name table, decodes its value with the matching adapter and holds it in a local
 * variable; only after the closing brace are required values checked and the DTO built. Writing
 * emits all fifteen keys in one fixed order through the same adapters. The position of a name in
 * the table must equal the branch number that handles it in fromJson.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * All adapters are looked up here, once, so moshi.adapter throws at construction if the Moshi
 * instance cannot supply one, as it cannot for OffsetDateTime or ZoneId unless such adapters were
 * registered with it.
 */
class ResidentialUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResidentialUserDto>() {
    /**
     * selectName returns a key's position in this list, so index 0 is residentialUserId and 14 is
     * buildingPackageDeliveryPolicy; inserting a name shifts every later index used in fromJson.
     */
    private val options = JsonReader.Options.of(
        "residentialUserId",
        "leaveLiabilityAccepted",
        "termsAccepted",
        "market",
        "buildingId",
        "buildingUnitId",
        "packageDeliveryPreference",
        "userCode",
        "warehouseId",
        "warehouseTimezone",
        "warehouseAddressLine1",
        "warehouseAddressCity",
        "warehouseAddressState",
        "warehouseAddressPostalCode",
        "buildingPackageDeliveryPolicy",
    )
    /**
     * Shared by residentialUserId and warehouseId; the third argument only labels the lookup in
     * error messages, so it names just the first field that uses this adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "residentialUserId")
    /**
     * Reused for both leaveLiabilityAccepted and termsAccepted.
     */
    private val nullableOffsetDateTimeAdapter =
        moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "leaveLiabilityAccepted")
    /**
     * Serves market, buildingId and buildingUnitId.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "market")
    private val deliveryPreferenceAdapter = moshi.adapter<DeliveryPreference>(DeliveryPreference::class.java, emptySet(), "packageDeliveryPreference")
    /**
     * Serves userCode and all four warehouse address strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userCode")
    private val nullableZoneIdAdapter = moshi.adapter<ZoneId?>(ZoneId::class.java, emptySet(), "warehouseTimezone")
    private val nullableBuildingDeliveryPolicyAdapter = moshi.adapter<BuildingDeliveryPolicy?>(BuildingDeliveryPolicy::class.java, emptySet(), "buildingPackageDeliveryPolicy")

    /**
     * Reads one JSON object and throws instead of returning partial data: a required key given as
     * null fails as soon as it is read, while a required key that never appears fails only after
     * the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ResidentialUserDto {
        // Each field is kept in a nullable local so keys may arrive in any order; a repeated key
        // overwrites the earlier value, so with "userCode":"a" followed by "userCode":"b" the
        // result holds "b".
        var residentialUserId: Int? = null
        var leaveLiabilityAccepted: OffsetDateTime? = null
        var termsAccepted: OffsetDateTime? = null
        var market: Long? = null
        var buildingId: Long? = null
        var buildingUnitId: Long? = null
        var packageDeliveryPreference: DeliveryPreference? = null
        var userCode: String? = null
        var warehouseId: Int? = null
        var warehouseTimezone: ZoneId? = null
        var warehouseAddressLine1: String? = null
        var warehouseAddressCity: String? = null
        var warehouseAddressState: String? = null
        var warehouseAddressPostalCode: String? = null
        var buildingPackageDeliveryPolicy: BuildingDeliveryPolicy? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A required field written as null, such as "market": null, throws unexpectedNull
            // right at that key; the nullable fields accept null and store it.
            when (reader.selectName(options)) {
                0 -> {
                    residentialUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "residentialUserId",
                        "residentialUserId",
                        reader,
                    )
                }
                // An absent key and an explicit null both leave this null, so the two cases cannot
                // be told apart afterwards.
                1 -> leaveLiabilityAccepted = nullableOffsetDateTimeAdapter.fromJson(reader)
                2 -> termsAccepted = nullableOffsetDateTimeAdapter.fromJson(reader)
                3 -> market = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "market",
                    "market",
                    reader,
                )
                4 -> buildingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buildingId",
                    "buildingId",
                    reader,
                )
                5 -> buildingUnitId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buildingUnitId",
                    "buildingUnitId",
                    reader,
                )
                6 -> {
                    packageDeliveryPreference = deliveryPreferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "packageDeliveryPreference",
                        "packageDeliveryPreference",
                        reader,
                    )
                }
                7 -> userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userCode",
                    "userCode",
                    reader,
                )
                8 -> {
                    warehouseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warehouseId",
                        "warehouseId",
                        reader,
                    )
                }
                9 -> warehouseTimezone = nullableZoneIdAdapter.fromJson(reader)
                10 -> {
                    warehouseAddressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warehouseAddressLine1",
                        "warehouseAddressLine1",
                        reader,
                    )
                }
                11 -> {
                    warehouseAddressCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warehouseAddressCity",
                        "warehouseAddressCity",
                        reader,
                    )
                }
                12 -> {
                    warehouseAddressState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warehouseAddressState",
                        "warehouseAddressState",
                        reader,
                    )
                }
                13 -> {
                    warehouseAddressPostalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warehouseAddressPostalCode",
                        "warehouseAddressPostalCode",
                        reader,
                    )
                }
                14 -> buildingPackageDeliveryPolicy = nullableBuildingDeliveryPolicyAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value; an extra key such as "foo": 1 is ignored rather than
                    // causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required values are checked only once the object is closed, in the order the constructor
        // arguments are written, so if both residentialUserId and market are missing,
        // missingProperty reports residentialUserId.
        reader.endObject()
        return ResidentialUserDto(
            residentialUserId = residentialUserId ?: throw Util.missingProperty(
                "residentialUserId",
                "residentialUserId",
                reader,
            ),
            leaveLiabilityAccepted = leaveLiabilityAccepted,
            termsAccepted = termsAccepted,
            market = market ?: throw Util.missingProperty("market", "market", reader),
            buildingId = buildingId ?: throw Util.missingProperty("buildingId", "buildingId", reader),
            buildingUnitId = buildingUnitId ?: throw Util.missingProperty("buildingUnitId", "buildingUnitId", reader),
            packageDeliveryPreference = packageDeliveryPreference ?: throw Util.missingProperty("packageDeliveryPreference", "packageDeliveryPreference", reader),
            userCode = userCode ?: throw Util.missingProperty("userCode", "userCode", reader),
            warehouseId = warehouseId ?: throw Util.missingProperty("warehouseId", "warehouseId", reader),
            warehouseTimezone = warehouseTimezone,
            warehouseAddressLine1 = warehouseAddressLine1 ?: throw Util.missingProperty("warehouseAddressLine1", "warehouseAddressLine1", reader),
            warehouseAddressCity = warehouseAddressCity ?: throw Util.missingProperty("warehouseAddressCity", "warehouseAddressCity", reader),
            warehouseAddressState = warehouseAddressState ?: throw Util.missingProperty("warehouseAddressState", "warehouseAddressState", reader),
            warehouseAddressPostalCode = warehouseAddressPostalCode ?: throw Util.missingProperty("warehouseAddressPostalCode", "warehouseAddressPostalCode", reader),
            buildingPackageDeliveryPolicy = buildingPackageDeliveryPolicy
        )
    }

    /**
     * Writes every key, including the nullable ones, whose values are handed to their adapters
     * even when null; whether a null then appears in the output depends on those adapters and on
     * the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: ResidentialUserDto?) {
        if (value == null) {
            // A null DTO is refused outright; to write null, wrap this adapter with nullSafe(), as
            // the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Keys are written in declaration order, but fromJson matches by name, so it does not
        // depend on this order.
        writer.beginObject()
        writer.name("residentialUserId")
        intAdapter.toJson(writer, value.residentialUserId)
        writer.name("leaveLiabilityAccepted")
        nullableOffsetDateTimeAdapter.toJson(writer, value.leaveLiabilityAccepted)
        writer.name("termsAccepted")
        nullableOffsetDateTimeAdapter.toJson(writer, value.termsAccepted)
        writer.name("market")
        longAdapter.toJson(writer, value.market)
        writer.name("buildingId")
        longAdapter.toJson(writer, value.buildingId)
        writer.name("buildingUnitId")
        longAdapter.toJson(writer, value.buildingUnitId)
        writer.name("packageDeliveryPreference")
        deliveryPreferenceAdapter.toJson(writer, value.packageDeliveryPreference)
        writer.name("userCode")
        stringAdapter.toJson(writer, value.userCode)
        writer.name("warehouseId")
        intAdapter.toJson(writer, value.warehouseId)
        writer.name("warehouseTimezone")
        nullableZoneIdAdapter.toJson(writer, value.warehouseTimezone)
        writer.name("warehouseAddressLine1")
        stringAdapter.toJson(writer, value.warehouseAddressLine1)
        writer.name("warehouseAddressCity")
        stringAdapter.toJson(writer, value.warehouseAddressCity)
        writer.name("warehouseAddressState")
        stringAdapter.toJson(writer, value.warehouseAddressState)
        writer.name("warehouseAddressPostalCode")
        stringAdapter.toJson(writer, value.warehouseAddressPostalCode)
        writer.name("buildingPackageDeliveryPolicy")
        nullableBuildingDeliveryPolicyAdapter.toJson(writer, value.buildingPackageDeliveryPolicy)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ResidentialUserDto)"
}
