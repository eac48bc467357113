package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**  Moshi Adapter Factory for creating polymorphic json adapters.
 * The adapter this factory creates will serialize an instance of [baseClass], or any of
 * [baseClass]'s sub-classes that are in the iterable [registeredSubtypes].
 *
 * @param registeredSubtypes The sub-types that are considered for this adapter.
 *
 * @param baseTypeAnnotations A set of annotation classes that must be present on the `type`
 * requested to create adapters for.
 */
data class PolymorphicJsonAdapterFactory<Base: Any>(
    private val baseClass: Class<Base>,
    private val registeredSubtypes: Iterable<Class<out Base>>,
    private val baseTypeAnnotations: Set<KClass<out Annotation>> = emptySet(),
) : JsonAdapter.Factory {

  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    // Matches only the exact base class. Returning null lets Moshi try other factories.
    if (Types.getRawType(type) != baseClass) return null

    // The annotation sets must be equal, so with the default empty set any qualifier on the
    // request makes this factory decline.
    if (annotations.map { it.annotationClass }.toSet() != baseTypeAnnotations) return null

    // Labels are simple names, so two subtypes sharing one simple name collide and the later one
    // wins.
    val subtypeAdapters = registeredSubtypes.associate { subtypeClass ->
      PolymorphicJsonAdapter.getTypeLabel(subtypeClass) to moshi.adapter<Base>(subtypeClass as Type)
    }

    return PolymorphicJsonAdapter(subtypeAdapters).nullSafe()
  }
}
