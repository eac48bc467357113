package com.elrilor.resident.core.data

import com.squareup.moshi.JsonQualifier

/**
 * Marks a value stored in the app's own serialized form: the type-labelled ("__type") JSON that
 * [PolymorphicJsonAdapterFactory] reads and writes, rather than the server's form.
 * Moshi finds qualifiers by reflection at runtime, so RUNTIME retention is required.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializedForm
