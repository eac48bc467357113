package com.elrilor.resident.core.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.ZoneId

/** A Moshi adapter that converts JSON to a [ZoneId] */
class ZoneIdAdapter {

    @ToJson
    fun format(zoneId: ZoneId): String {
        return zoneId.id
    }

    /**
     * ZoneId.of throws DateTimeException for an unknown or malformed zone id.
     */
    @FromJson
    fun parse(encoded: String): ZoneId {
        return ZoneId.of(encoded)
    }
}
