/*
 * Wraps AnimatedVisibility in a slow, two-stage vertical transition for composables in this
 * module; each direction takes about one second.
 */
package com.elrilor.resident.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
internal fun SlowAnimatedVerticalVisibility(
    visible: Boolean,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    // On enter, the height expands over 500 ms and the fade-in waits 500 ms, so content appears
    // only after the space opens. Exit runs the reverse: fade out first, then collapse after the
    // 500 ms delay.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
        )) + fadeIn(animationSpec = tween(
            durationMillis = 500,
            delayMillis = 500
        )),
        exit = fadeOut(animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
        )) + shrinkVertically(animationSpec = tween(
            durationMillis = 500,
            delayMillis = 500
        )),
    ) {
        content()
    }
}
