/*
 * Describes UI text that is resolved later against a Context. The cases are fixed text, a string
 * resource, a plural resource, a formatted resource with arguments, or no value. getText turns
 * each case into a String or null. Formatted first resolves any StringResource arguments
 * recursively. The two staticText helpers wrap a raw string.
 */
package com.elrilor.resident.core.ui

import android.content.Context
import com.elrilor.resident.R

sealed class StringResource {
    object NoValue : StringResource()
    data class StaticText
    constructor(val text: String?) : StringResource()

    data class SingleString
    constructor(@androidx.annotation.StringRes val resId: Int) : StringResource()

    data class Quantity
    /**
     * The default plural lets Quantity(count = 3) pick action_scheduleGroup, with the form chosen
     * by count under the current locale's plural rules.
     */
    constructor(
        @androidx.annotation.PluralsRes val resId: Int = R.plurals.action_scheduleGroup,
        val count: Int
    ) : StringResource()

    data class Formatted
    constructor(
        @androidx.annotation.StringRes val resId: Int,
        val args: List<Any?>
    ) : StringResource() {
        // The vararg form allows Formatted(id, a, b). The arguments are stored as a List so
        // data-class equality compares contents; arrays would compare by identity.
        constructor(@androidx.annotation.StringRes resId: Int, vararg args: Any?) : this(
            resId,
            args.toList()
        )
    }

    open fun getText(context: Context): String? {
        return when (this) {
            is StaticText -> {
                text
            }
            is Formatted -> {
                // Nested resources are resolved before formatting, so Formatted(id,
                // SingleString(x)) passes x's text. Other arguments, including null, keep their
                // position unchanged.
                val textArgs = args.map {
                    if (it is StringResource) it.getText(context)
                    else it
                }
                context.getString(resId, *textArgs.toTypedArray())
            }
            is SingleString -> {
                context.getString(resId)
            }
            is Quantity -> {
                context.resources.getQuantityString(resId, count)
            }
            // NoValue gives null, and StaticText(null) gives null too, so callers must handle
            // both.
            NoValue -> {
                null
            }
        }
    }
}

fun staticText(text: String?): StringResource = StringResource.StaticText(text)

@JvmName("staticTextOf")
fun String?.staticText(): StringResource = StringResource.StaticText(this)
