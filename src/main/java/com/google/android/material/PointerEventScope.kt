package com.google.android.material

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.text.android.StaticLayoutFactory23

@JvmField
val delegate = StaticLayoutFactory23()

/**
 * Passes the [MotionEvent] behind this [PointerEvent] to [block], with its location shifted by
 * [offset] and, if [cancelled] is true, its action set to [MotionEvent.ACTION_CANCEL]. The
 * location and the action are restored after [block] returns.
 *
 * Throws [IllegalArgumentException] if the [PointerEvent] has no [MotionEvent].
 */
fun PointerEvent.toMotionEventScope(
  offset: Offset,
  block: ((MotionEvent) -> Unit),
  cancelled: Boolean
) {
  this.motionEvent?.run {
    // The action is saved before it may be overwritten, so it can be put back.
    val originalAction = this.action
    if (cancelled) {
      this.action = MotionEvent.ACTION_CANCEL
    }
    // Subtracting offset gives block coordinates relative to offset, and adding it back afterwards
    // restores them.
    offsetLocation(-offset.x, -offset.y)
    block(this)
    offsetLocation(offset.x, offset.y)
    this@run.action = originalAction
  } ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
}
