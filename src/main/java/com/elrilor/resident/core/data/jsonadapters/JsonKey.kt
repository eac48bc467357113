/*
 * Sealed key type holding either a string name or an integer code.
 */
package com.elrilor.resident.core.data.jsonadapters

sealed class JsonKey {

    data class NameKey(val name: String): JsonKey()

    data class CodeKey(val code: Int): JsonKey()
}
