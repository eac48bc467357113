/*
 * Chooses the animation between modal states, which are keyed by their Class.
 */
package com.elrilor.resident.csat.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

internal object ResidentCsatModalTransform : (AnimatedContentTransitionScope<Class<*>>) -> ContentTransform by { scope ->
  val isSameState = scope.targetState == scope.initialState
  /**
   * Same class means no animation; otherwise the new state slides in from the right while the old
   * one slides out left.
   */
  if (isSameState) ContentTransform(EnterTransition.None, ExitTransition.None)
  else ContentTransform(
    slideInHorizontally(initialOffsetX = ResidentCsatModalSlideInOffset),
    slideOutHorizontally(targetOffsetX = ResidentCsatModalSlideOutOffset)
  )
}
