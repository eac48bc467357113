package com.elrilor.resident.core.data.jsonadapters

/**
 * The integer that stands for an enum constant on the wire. [EnumCodeAdapterFactory] reads it by
 * reflection, so RUNTIME retention is required.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonCode(val code: Int)
