/*
 * Draws a round two-state checkbox on a Canvas instead of the Material box. A Boolean maps to a
 * ToggleableState, and a click handler adds toggle semantics and an unbounded ripple. Fill,
 * background and ring colours depend on the value and enabled flag.
 */
package com.elrilor.resident.core.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import kotlin.math.floor

/**
 * Larger than CheckboxSize, so the unbounded ripple spreads past the 20 dp circle.
 */
private val CheckboxRippleRadius = 24.dp
private val CheckboxSize = 20.dp
private val StrokeWidth = 2.dp

@Composable
public fun FetchCheckbox(
    value: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (() -> Unit)? = null,
    isEnabled: Boolean = true
) {
    val state = if (value) {
        ToggleableState.On
    } else {
        ToggleableState.Off
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Without a callback the plain Modifier adds no click handling, ripple or checkbox role, so
    // the control is display-only.
    val toggleableModifier = if (onCheckedChange != null) {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = CheckboxRippleRadius
            ),
            enabled = isEnabled,
            role = Role.Checkbox,
            onClick = onCheckedChange
        )
    } else {
        Modifier
    }
    // Unchecked shows no fill, checked and enabled uses the theme primary, and checked but
    // disabled falls to Gray500.
    val fillColor =
        if (!value) Color.Transparent else if (value && isEnabled) MaterialTheme.colors.primary else Gray500
    val backgroundColor =
        if (value) Color.Transparent else MaterialTheme.colors.surface
    val checkboxBorderColor = Gray700
    val combinedModifier = modifier.then(toggleableModifier)
    Canvas(
        modifier = combinedModifier
            .wrapContentSize(Alignment.Center)
            .requiredSize(CheckboxSize)
    ) {
        // Rounded down to whole pixels, e.g. 2 dp at density 2.625 is 5.25 px, drawn as 5 px.
        val strokeWidth = floor(StrokeWidth.toPx())
        // The background stays one stroke width inside the edge, so the ring drawn next covers its
        // border.
        val radius = (size.width / 2) - strokeWidth
        drawCircle(
            backgroundColor,
            radius = radius,
        )

        // The stroke is centred on the full half-width radius, so half the ring's width lies
        // outside the 20 dp bounds.
        drawCircle(
            color = checkboxBorderColor,
            radius = size.width / 2,
            style = Stroke(
                width = strokeWidth
            )
        )

        // Inset 1.5 strokes, leaving a gap inside the ring: at 20 px with 2 px stroke, ring spans
        // 9–11, fill reaches 7.
        drawCircle(
            color = fillColor,
            radius = (size.width / 2) - (strokeWidth * 1.5f),
            style = Fill
        )
    }
}
