package com.elrilor.resident.core.data.jsonadapters

import com.squareup.moshi.JsonQualifier

/**
 * On an enum field: a wire value that matches no constant decodes to the constant named [value]
 * instead of failing.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonFallback(val value: String = "UNKNOWN")
