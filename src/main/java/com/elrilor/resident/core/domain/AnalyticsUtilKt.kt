@file:JvmName("AnalyticsUtilKt")

package com.elrilor.resident.core.domain

/**
 * Replaces dashes with underscores, keeps only letters, digits and underscores,
 * and cuts the result to 100 characters.
 */
fun String.sanitizeForFirebase(): String = this
    .replace("-", "_")
    .filter { it.isLetterOrDigit() || it == '_' }
    .take(100)
