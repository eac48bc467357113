/*
 * Builds Compose animation specs with preset defaults and copies a string's characters into a
 * caller-supplied char array. tween, spring and infiniteRepeatable each wrap a single constructor
 * call, while keyframes first runs the caller's block on a fresh config and then passes that
 * filled config on.
 */
package androidx.compose.ui.text.input

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

fun <T> tween(duration: Int = 300, delay: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(duration, delay, easing)

fun String.toCharArray(
    array: CharArray,
    arrayIndex: Int = 0
) {
    for (i in indices) {
        // Writes slots arrayIndex through arrayIndex + length - 1, so the array needs room: a
        // 3-char string at arrayIndex 8 needs size 11, or an index exception is thrown.
        array[arrayIndex + i] = get(i)
    }
}

fun <T> infiniteRepeatable(
    animation: DurationBasedAnimationSpec<T>,
): InfiniteRepeatableSpec<T> {
    return InfiniteRepeatableSpec(
        animation = animation
    )
}

fun <T> spring(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> {
    return SpringSpec(
        dampingRatio = dampingRatio, stiffness = stiffness, visibilityThreshold = visibilityThreshold
    )
}

fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> {
    val config = KeyframesSpec.KeyframesSpecConfig<T>().apply(init)
    return KeyframesSpec(
        config = config
    )
}
