/*
 * Changes only the typeface of text it covers. The same typeface is set for measuring and drawing,
 * so the laid-out widths match the drawn glyphs.
 */
package com.elrilor.resident.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.elrilor.resident.R

public class CustomTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    /**
     * Loads the bundled light font; a null context or missing font throws.
     */
    public constructor(context: Context?) : this(
        ResourcesCompat.getFont(context!!, R.font.source_sans_pro_light)!!
    )

    public override fun updateDrawState(tp: TextPaint) {
        updateMeasureState(tp)
    }

    public override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
