/*
 * Provides reusable Compose buttons: close icons, a tappable text link and pill-shaped Material
 * buttons. CloseButton and FetchTextButton each add a clickable with a primary-colored ripple to
 * the caller's modifier, then draw an Icon or Text with it. RightAlignedCloseButton places a
 * CloseButton at the end of a full-width row. The text PillButton passes its label into the
 * slot-based PillButton, which wraps Material Button. RoundCloseButton draws a shadowed, filled
 * shape behind a Material IconButton.
 */
package com.elrilor.resident.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color? = null, size: Dp = 24.dp) {
    // The caller's modifier runs first, then clickable, then size, so the tap area and ripple
    // match the size box unless the caller's modifier enlarges it. remember keeps the same
    // interaction source across recompositions.
    val clickableText = modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                radius = Dp.Unspecified,
                color = MaterialTheme.colors.primary
            ),
            onClick = onClick
        )
        .size(size)
    // Icon's tint parameter is a non-null Color, so a null tint calls Icon without it and Icon's
    // default content-color tint applies.
    if(tint == null) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white_16dp),
            contentDescription = stringResource(id = R.string.accessibilityDesc_Close),
            modifier = clickableText
        )
    }
    else {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white_16dp),
            contentDescription = stringResource(id = R.string.accessibilityDesc_Close),
            modifier = clickableText,
            tint = tint
        )
    }
}


@Composable
fun FetchTextButton(modifier: Modifier = Modifier, padding: PaddingValues = PaddingValues(0.dp) ,buttonText: String, textAlign: TextAlign = TextAlign.Start, onClick: () -> Unit) {
    // Padding is applied after clickable, so the padding area also takes taps and shows the
    // ripple.
    val clickableText = modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                radius = Dp.Unspecified,
                color = MaterialTheme.colors.primary
            ),
            onClick = onClick
        ).padding(padding)
    // textAlign only shows an effect when the caller's modifier makes the Text wider than its
    // content, for example with fillMaxWidth.
    Text(
        text = buttonText,
        modifier = clickableText,
        color = MaterialTheme.colors.secondary,
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign
    )
}

@Composable
fun RightAlignedCloseButton(
    onClick: () -> Unit,
) {
    // The row fills the full width and arranges its child at the end, so the button sits in the
    // top-right corner of the parent.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is added before CloseButton appends clickable and size, so it lies outside the
        // tap area: the default 24 dp icon takes a 32 dp slot but only 24 dp responds to taps.
        CloseButton(
            onClick = onClick, modifier = Modifier
                .padding(4.dp)
        )
    }
}

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    radiusPercent: Int = 50,
    onClick: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // RoundedCornerShape with an Int takes a percentage of the shorter side, so the default 50
    // gives fully rounded ends and 0 gives square corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(radiusPercent),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        contentPadding = contentPadding,
        content = content
    )
}
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    radiusPercent: Int = 50,
    contentColor: Color = Color.White,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // contentPadding is not passed through, so the default ButtonDefaults.ContentPadding still
    // applies around the extra 24 dp by 8 dp padding on the Text. contentColor is set on the Text
    // itself, not through the button colors.
    PillButton(
        modifier = modifier,
        enabled = enabled,
        radiusPercent = radiusPercent,
        onClick = onClick,
        backgroundColor = backgroundColor
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = contentColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun RoundCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    size: Dp = 24.dp
) {
    // Shadow and background use the same shape, so the shadow follows the fill. With a corner
    // radius equal to size, a box no wider than twice size becomes a circle, for example 24 dp
    // corners on a 48 dp box.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .shadow( elevation = 4.dp,  shape = RoundedCornerShape(size))
            .background(backgroundColor, shape = RoundedCornerShape(size))
    ) {
        // size sets only the icon's dimensions. The shape behind it is laid out by IconButton.
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = stringResource(id = R.string.accessibilityDesc_Close),
            modifier = Modifier
                .size(size)
        )
    }
}
