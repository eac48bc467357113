/*
 * Shared Compose layout pieces: a rounded card that becomes clickable only when a click handler is
 * passed, a full-width header in the primary color, a card with only its top corners rounded, and
 * a password-requirement checklist. None of them keeps state, so what they show depends only on
 * their arguments and the FetchColors and FetchTypography values. PasswordRequirements builds its
 * checklist by stacking one PasswordRequirement row per flag. The short FetchRoundTopCard overload
 * forwards to the one that takes an explicit color and content modifier.
 */
package com.elrilor.resident.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

/**
 * Card with corners rounded by [radius]; it is clickable when [onClick] is given.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FetchCard(
    backgroundColor: Color = MaterialTheme.colors.surface,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    radius: Dp = 12.dp,
    borderStroke: BorderStroke? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Material's Card has separate clickable and non-clickable overloads, so the null check picks
    // one of them. With no handler, the card gets no click handling or ripple at all.
    if(onClick == null) {
        Card(
            modifier = modifier.wrapContentSize(),
            shape = RoundedCornerShape(radius),
            backgroundColor = backgroundColor,
            contentColor = contentColorFor(MaterialTheme.colors.surface),
            border = borderStroke,
            elevation = elevation,
        ) {
            // contentModifier sizes and pads the inner Box, while modifier applies to the card
            // itself. This lets callers pad the content without shrinking the card.
            Box(modifier = contentModifier) {
                content()
            }
        }
    }else{
        // This is the clickable Card overload, which needs ExperimentalMaterialApi and is the
        // reason for the opt-in on this function. Its other arguments match the branch above.
        Card(
            onClick = onClick,
            modifier = modifier.wrapContentSize(),
            shape = RoundedCornerShape(radius),
            backgroundColor = backgroundColor,
            contentColor = contentColorFor(MaterialTheme.colors.surface),
            border = borderStroke,
            elevation = elevation,
        ) {
            Box(modifier = contentModifier) {
                content()
            }
        }
    }
}

/**
 * Page header text on a full-width surface in the primary color.
 */
@Composable
fun FetchHeader(title: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(1f),
        color = FetchColors.primary
    ) {
        // The 80dp top padding against 24dp at the bottom pushes the title toward the lower edge
        // of the primary-colored band. There is no end padding, so a long title can run to the
        // right edge.
        HeaderText(
            text = AnnotatedString(title), modifier = Modifier.padding(
                start = 16.dp,
                top = 80.dp,
                bottom = 24.dp
            ), style = FetchTypography.h4
        )
    }
}

/**
 * Used to show a card over the existing background.
 */
@Composable
fun FetchRoundTopCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = FetchColors.surface,
    elevation: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // backgroundColor is passed on as color, and the one modifier is given both as the card
    // modifier and as the content modifier.
    FetchRoundTopCard(
        color = backgroundColor,
        modifier = modifier,
        contentModifier = modifier,
        elevation = elevation,
        content = content
    )
}

/**
 * Used to show a card over the existing background.
 */
@Composable
fun FetchRoundTopCard(
    color: Color,
    modifier: Modifier = Modifier,
    contentModifier: Modifier,
    elevation: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Clipping before background keeps the fill inside the rounded top corners. Setting the same
    // shape on the Surface makes its elevation shadow follow those corners. The bottom corners
    // stay square, which suits a panel laid over the background below it.
    Surface(
        modifier = modifier
            .wrapContentSize()
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp
                )
            )
            .background(color),
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        elevation = elevation,
    ) {
        // The Box paints the same color with the same top-rounded shape, so content that fills the
        // Box keeps the rounded corners.
        Box(
            modifier = contentModifier.background(
                color = color,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
        ) {
            content()
        }
    }
}

/**
 * Denotes whether a password requirement is met, along with the requirement name.
 */
@Composable
fun PasswordRequirement(requirementMet: Boolean, requirementText: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
    ) {
        // requirementMet sets the icon, its tint and its accessibility text together. For example,
        // true gives the check icon in Green500 and a "met" description built from
        // requirementText, so screen readers name the specific requirement.
        Icon(
            painter = painterResource(
                id = if (requirementMet) R.drawable.ic_round_check else R.drawable.ic_round_nope
            ),
            contentDescription = if (requirementMet) stringResource(
                id = R.string.accessibilityDesc_passwordRequirementMet, requirementText
            ) else stringResource(
                id = R.string.accessibilityDesc_passwordRequirementNotMet, requirementText
            ),
            tint = if (requirementMet) Green500 else FetchColors.error
        )
        // The 8dp start padding separates the text from the icon, and vertical centering lines it
        // up with the icon when the two differ in height.
        Text(
            text = requirementText, modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * List of all password requirements to be shown.
 */
@Composable
fun PasswordRequirements(
    meetsUppercase: Boolean,
    meetsLowercase: Boolean,
    meetsNumber: Boolean,
    meetsSpecial: Boolean,
    meetsLength: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.passwordReset_passwordRequirements_header),
            style = FetchTypography.h6
        )
        // The 8dp spacer separates the header from the first requirement row. The rows themselves
        // are spaced only by their own 4dp vertical padding.
        Spacer(modifier = Modifier.height(8.dp))
        // The rows always appear in this fixed order: uppercase, lowercase, number, special,
        // length. Each flag changes only its own row.
        PasswordRequirement(
            meetsUppercase,
            stringResource(R.string.passwordReset_passwordRequirement_uppercase)
        )
        PasswordRequirement(
            meetsLowercase,
            stringResource(R.string.passwordReset_passwordRequirement_lowercase)
        )
        PasswordRequirement(
            meetsNumber,
            stringResource(R.string.passwordReset_passwordRequirement_number)
        )
        PasswordRequirement(
            meetsSpecial,
            stringResource(R.string.passwordReset_passwordRequirement_special)
        )
        PasswordRequirement(
            meetsLength,
            stringResource(R.string.passwordReset_passwordRequirement_length)
        )
    }
}
