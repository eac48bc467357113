/*
 * Animates a ScrollState with a spring so its scroll value ends at the recorded y offset of the
 * how-it-works section.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun scrollToHowItWorks(
    scroll: ScrollState,
    howItWorksOffset: MutableState<Offset>,
) {
    with(howItWorksOffset.value) {
        // For example, y 1200.7 with scroll at 300 gives delta 900 and a final value of 1200; a
        // negative delta scrolls back up.
        val delta = y.toInt() - scroll.value
        scroll.animateScrollBy(delta.toFloat(), SpringSpec())
    }
}
