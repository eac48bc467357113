/*
 * Measures the pixel bounds of a range of text whose styling may change partway through. When
 * metric-affecting spans change inside the range, it measures each run separately with a paint
 * adjusted by that run's spans, then joins the results into one rectangle. Otherwise it measures
 * the whole range with the given paint.
 */
package com.raldatro.androidchatsdk

import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import kotlin.math.min

object R {
    object string {
        fun getCharSequenceBounds(
            paint: TextPaint,
            charSequence: CharSequence,
            start: Int,
            end: Int
        ): Rect {
            val spannedCharSequence = charSequence as? Spanned
            // A transition found before end means some metric-affecting span starts or stops
            // inside the range, so a single measurement with the plain paint would be wrong.
            val nextSpanTransitionStart = spannedCharSequence?.nextSpanTransition(
                start - 1,
                end,
                MetricAffectingSpan::class.java
            ) ?: end

            if (spannedCharSequence != null && nextSpanTransitionStart != end) {
                // The result starts as an empty rect at 0,0, so top can only fall and bottom can
                // only rise from zero, and left stays 0.
                val paintBounds = Rect()
                val spannedBounds = Rect()
                val workingPaint = TextPaint()
                var segmentStart = start
                while (segmentStart < end) {
                    val segmentEnd = spannedCharSequence.nextSpanTransition(
                        segmentStart,
                        end,
                        MetricAffectingSpan::class.java
                    )
                    val staticSpans = spannedCharSequence.getSpans(
                        segmentStart,
                        segmentEnd,
                        MetricAffectingSpan::class.java
                    )
                    // Resetting from the caller's paint before each segment stops one segment's
                    // span changes leaking into the next.
                    workingPaint.set(paint)
                    staticSpans.forEach {
                        // Zero-length spans cover no characters, so they are skipped and do not
                        // change the measurement.
                        if (spannedCharSequence.getSpanStart(it) !=
                            spannedCharSequence.getSpanEnd(it)
                        ) {
                            it.updateMeasureState(workingPaint)
                        }
                    }
                    workingPaint.getTextBounds(
                        charSequence,
                        segmentStart,
                        segmentEnd,
                        spannedBounds
                    )
                    // Segment widths are added side by side: runs 10 and 15 pixels wide give right
                    // = 25.
                    paintBounds.right += spannedBounds.width()
                    paintBounds.top = min(paintBounds.top, spannedBounds.top)
                    paintBounds.bottom = maxOf(paintBounds.bottom, spannedBounds.bottom)
                    segmentStart = segmentEnd
                }
                return paintBounds
            }
            val paintBounds = Rect()
            paint.getTextBounds(
                charSequence,
                start,
                end,
                paintBounds
            )
            return paintBounds
        }
    }
}
