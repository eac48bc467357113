/*
 * Provides Compose-side text helpers. composableText resolves each StringResource case inside
 * composition, reading LocalConfiguration so results refresh when the configuration changes.
 * composableTextSafe and the extension forms delegate to it. spannableStringToAnnotatedString
 * copies plain text and maps each recognised Android span to a SpanStyle over the same character
 * range.
 */
package com.elrilor.resident.core.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

/** If an appropriate overload of [stringResource] is available, don't use this method. */
@Composable
fun composableText(resource: StringResource?): String? {
    // Mirrors StringResource.getText.
    return when (resource) {
        is StringResource.StaticText -> {
            // The text is returned as is, and StaticText(null) yields null.
            resource.text
        }
        is StringResource.Formatted -> {
            // Like getText, null arguments are passed through, so every argument keeps its
            // format position.
            val textArgs = resource.args.map {
                // The recursive call is itself composable, so nested resources are also resolved
                // within composition.
                if (it is StringResource) composableText(it)
                else it
            }
            @Suppress("UNUSED_VARIABLE") val configuration = LocalConfiguration.current // recompose if configuration changes
            // The resources come from LocalContext, and the resolved arguments are spread as
            // varargs in their original order.
            LocalContext.current.resources.getString(resource.resId, *textArgs.toTypedArray())
        }
        is StringResource.SingleString -> {
            stringResource(resource.resId)
        }
        is StringResource.Quantity -> {
            val configuration = LocalConfiguration.current
            @Suppress("UNUSED_VARIABLE") val locale = configuration.locale // recompose if locale changes
            LocalContext.current.resources.getQuantityString(resource.resId, resource.count)
        }
        StringResource.NoValue -> {
            null
        }
        // A null resource yields null, the same as NoValue.
        null -> {
            null
        }
    }
}

@Composable
fun spannableStringToAnnotatedString(text: CharSequence): AnnotatedString {
    // Density is only needed to convert AbsoluteSizeSpan sizes, whether pixels or dp, into sp.
    val density = LocalDensity.current
    // A CharSequence without spans carries no styling, so only its characters are copied.
    if (text !is Spanned) return AnnotatedString(text.toString())
    return AnnotatedString.Builder().apply {
        val spanned: Spanned = text

        // The text is appended first, so the span offsets read from the Spanned index the same
        // characters in the builder.
        spanned.toString().let { append(it) }
        // Every span of every type across the whole text is visited. Overlapping spans each add
        // their own SpanStyle in the order getSpans returns them.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            // Each span maps to a style. AbsoluteSizeSpan in dip goes through dp to sp, otherwise
            // its pixel size goes straight to sp. RelativeSizeSpan 1.5f becomes 1.5.em.
            // Superscript and subscript shift the baseline by +0.5 and −0.5. BulletSpan and
            // unrecognised spans add an empty SpanStyle that changes nothing visible.
            when (it) {
                is StyleSpan -> when (it.style) {
                    // Each of the four Typeface constants sets both weight and style; for example,
                    // BOLD_ITALIC gives Bold plus Italic.
                    Typeface.NORMAL -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Normal
                        ), start, end
                    )
                    Typeface.BOLD -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Normal
                        ), start, end
                    )
                    Typeface.ITALIC -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Italic
                        ), start, end
                    )
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ), start, end
                    )
                }
                is TypefaceSpan ->
                    addStyle(
                        when (it.family) {
                            // The span's family is compared with Compose's generic family names,
                            // so TypefaceSpan("monospace") maps to Monospace. Any other name, or
                            // null, falls to FontFamily.Default.
                            FontFamily.SansSerif.name -> {
                                SpanStyle(fontFamily = FontFamily.SansSerif)
                            }
                            FontFamily.Serif.name -> {
                                SpanStyle(fontFamily = FontFamily.Serif)
                            }
                            FontFamily.Monospace.name -> {
                                SpanStyle(fontFamily = FontFamily.Monospace)
                            }
                            FontFamily.Cursive.name -> {
                                SpanStyle(fontFamily = FontFamily.Cursive)
                            }
                            else -> SpanStyle(
                                fontFamily = FontFamily.Default
                            )
                        }, start, end
                    )
                is BulletSpan -> addStyle(SpanStyle(), start, end)
                is AbsoluteSizeSpan ->
                    addStyle(
                        SpanStyle(
                            fontSize = if (it.dip) with(density) { it.size.dp.toSp() }
                            else with(density) { it.size.toSp() }
                        ),
                        start, end)
                is RelativeSizeSpan ->
                    addStyle(
                        SpanStyle(
                            fontSize = it.sizeChange.em
                        ),
                        start, end)
                is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is SuperscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift(0.5f)), start, end)
                is SubscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift(-0.5f)), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(it.foregroundColor)), start, end)
                else -> addStyle(SpanStyle(), start, end) // Fallback styling
            }
        }
    }.toAnnotatedString()
}

/**
 * A null result, from NoValue or StaticText(null), becomes the empty string.
 */
@Composable
fun composableTextSafe(resource: StringResource): String {
    return composableText(resource).orEmpty()
}

/**
 * Without JvmName this extension would compile to the same static signature as the top-level
 * composableText(StringResource?) and clash on the JVM.
 */
@JvmName("composableTextOf")
@Composable
fun StringResource?.composableText(): String? = composableText(this)

/**
 * This JvmName avoids the same JVM signature clash with the top-level composableTextSafe.
 */
@JvmName("composableTextSafeOf")
@Composable
fun StringResource.composableTextSafe(): String = composableTextSafe(this)
