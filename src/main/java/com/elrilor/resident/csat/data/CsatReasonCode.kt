/*
 * Holds one reason code as a Parcelable value that Moshi reads from JSON through a generated
 * adapter; only resourceId may be null.
 */
package com.elrilor.resident.csat.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CsatReasonCode(
    val reasonCodeId: Int,
    val reasonCodeText: String,
    val reasonCodeName: String,
    val resourceId: Int?
) : Parcelable
