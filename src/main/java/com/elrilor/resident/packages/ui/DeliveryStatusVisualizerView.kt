/*
 * Draws a package's progress as a row of circular step indicators joined by thin bars, with status
 * text beneath. DeliveryStatusVisualizer reads the mode from StatusVisualizerViewState and picks
 * one of two flows: DeliveryStatusFlow with four steps or PickupStatusFlow with three. Both flows
 * build each step through StatusIndicator. The same state fills up to three optional detail lines,
 * and each is skipped when it equals StringResource.NoValue. In pickup mode an info icon follows
 * the headline and the text block gets a click handler built by DeliveryStatusOpenDetailsAction
 * from openDetailsAction; in delivery mode neither is added.
 */
package com.elrilor.resident.packages.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableTextSafe

/**
 * Places the chosen flow above a text column inside FetchTheme, so every MaterialTheme color and
 * typography value read below comes from that theme.
 */
@Composable
fun DeliveryStatusVisualizer(
    state: StatusVisualizerViewState,
    openDetailsAction: () -> Unit
) {
    FetchTheme {
        // Bottom padding depends on state.pickupActive, not on mode: 0 dp when it is true, 16 dp
        // otherwise.
        Column(
            modifier = Modifier.padding(bottom = if (state.pickupActive) 0.dp else 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Content shown after the status text, chosen per mode
            val statusTrailing: @Composable RowScope.() -> Unit
            // Each branch does three things in order. It assigns statusTrailing, emits its flow
            // composable into this Column, and yields the modifier for the text column. Because
            // both enum branches assign statusTrailing, the val needs no initializer, and any new
            // StatusFlowMode value would need its own branch here.
            val flowModifier = when (state.mode) {
                StatusFlowMode.PICKUP -> {
                    statusTrailing = {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = stringResource(R.string.accessibilityDesc_Info),
                            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 2.dp),
                            tint = MaterialTheme.colors.primary.copy(alpha = 0.5f)
                        )
                    }
                    // Emitted inside the when, before the text column, so the flow is placed above
                    // the status text.
                    PickupStatusFlow(state)
                    // In pickup mode only the text block below the flow is clickable, not the flow
                    // itself. Delivery mode adds no click handling. Taps while details load are
                    // dropped.
                    Modifier.clickable(onClick = DeliveryStatusOpenDetailsAction(state, openDetailsAction))
                }
                StatusFlowMode.DELIVERY -> {
                    // An empty lambda lets the Row below call statusTrailing the same way in both
                    // modes.
                    statusTrailing = {}
                    DeliveryStatusFlow(state)
                    Modifier
                }
            }
            // flowModifier comes first in the chain, so in pickup mode the click target covers the
            // whole text column, including every detail line shown.
            Column(
                modifier = flowModifier.align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The headline is always shown, in h4 style; the optional lines below are
                    // smaller.
                    Text(
                        text = state.statusText.composableTextSafe(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4
                    )
                    // The info icon in pickup mode; empty in delivery mode.
                    statusTrailing()
                }

                // Each detail line is emitted only when it differs from StringResource.NoValue, so
                // an unset line takes no space instead of showing empty text.
                if (state.statusDetailOne != StringResource.NoValue) {
                    // Uses subtitle1 with its color's alpha set to 0.7, which dims this line next
                    // to the headline.
                    Text(
                        text = state.statusDetailOne.composableTextSafe(),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                horizontal = 24.dp,
                            ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.typography.subtitle1.color.copy(alpha = 0.7f))
                    )
                }

                // Details two and three share one centered row, bold then regular, with the
                // first's 3 dp end padding between them. If only one is set, it sits alone in the
                // center.
                Row(
                    modifier = Modifier.align( Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (state.statusDetailTwo != StringResource.NoValue) {
                        Text(
                            text = state.statusDetailTwo.composableTextSafe(),
                            modifier = Modifier.padding(end = 3.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                        )
                    }

                    if (state.statusDetailThree != StringResource.NoValue) {
                        Text(
                            text = state.statusDetailThree.composableTextSafe(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )
                    }
                }
            }
        }
    }
}

/**
 * Four steps, received, scheduled, en route and delivered, alternate with three bars in a
 * ConstraintLayout with 56 dp side padding.
 */
@Composable
fun DeliveryStatusFlow(state: StatusVisualizerViewState) {

    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 56.dp, vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // createRefs makes every reference up front, so a bar's constraints can name the indicator
        // declared after it.
        val (
            receivedIndicator,
            bar1,
            scheduledIndicator,
            bar2,
            enRouteIndicator,
            bar3,
            deliveredIndicator,
        ) = createRefs()

        // The first and last steps pass their own active colors, primaryVariant and
        // secondaryVariant; the middle steps fall back to StatusIndicator's primary default.
        StatusIndicator(
            isActive = state.receivedActive,
            image = R.drawable.ic_schedule_indicator,
            imageDesc = R.string.accessibilityDesc_Received,
            activeColor = MaterialTheme.colors.primaryVariant,
            modifier = Modifier.constrainAs(receivedIndicator, DeliveryStatusFlowRootConstraints),
        )
        // Each bar is 3 dp tall with no width set here, so any horizontal extent must come from
        // the constraint block, which receives the indicators on either side.
        Box(modifier = Modifier
            .height(3.dp)
            .background(MaterialTheme.colors.primaryVariant)
            .constrainAs(bar1, DeliveryStatusScheduledConstraints(receivedIndicator, scheduledIndicator)))
        // Middle indicators get the bars on both sides, while each bar gets the indicators on both
        // sides, linking the row as indicator, bar, indicator.
        StatusIndicator(
            isActive = state.scheduledActive,
            image = R.drawable.ic_scheduled_indicator,
            imageDesc = R.string.accessibilityDesc_Scheduled,
            modifier = Modifier.constrainAs(scheduledIndicator, DeliveryStatusConnectorConstraints(bar1, bar2)),
        )
        Box(modifier = Modifier
            .height(3.dp)
            .background(MaterialTheme.colors.primaryVariant)
            .constrainAs(bar2, DeliveryStatusEnRouteConstraints(scheduledIndicator, enRouteIndicator)))
        StatusIndicator(
            isActive = state.enRouteActive,
            image = R.drawable.ic_delivery_en_route_indicator,
            imageDesc = R.string.accessibilityDesc_EnRoute,
            modifier = Modifier.constrainAs(enRouteIndicator, DeliveryStatusConnectorTwoConstraints(bar2, bar3)),
        )
        Box(modifier = Modifier
            .height(3.dp)
            .background(MaterialTheme.colors.primaryVariant)
            .constrainAs(bar3, DeliveryStatusDeliveredConstraints(enRouteIndicator, deliveredIndicator)))
        StatusIndicator(
            isActive = state.deliveredActive,
            image = R.drawable.ic_delivered_indicator,
            imageDesc = R.string.accessibilityDesc_Delivered,
            activeColor = MaterialTheme.colors.secondaryVariant,
            modifier = Modifier.constrainAs(deliveredIndicator, DeliveryStatusEndConstraints(bar3)),
        )
    }
}

/**
 * Same pattern as DeliveryStatusFlow, but with three steps, two bars and 64 dp side padding.
 */
@Composable
fun PickupStatusFlow(state: StatusVisualizerViewState) {
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 64.dp, vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (
            receivedIndicator,
            bar1,
            pickupIndicator,
            bar2,
            deliveredIndicator,
        ) = createRefs()

        StatusIndicator(
            isActive = state.receivedActive,
            image = R.drawable.ic_schedule_indicator,
            imageDesc = R.string.accessibilityDesc_Received,
            activeColor = MaterialTheme.colors.primaryVariant,
            modifier = Modifier.constrainAs(receivedIndicator, PickupStatusRootConstraints),
        )
        Box(modifier = Modifier
            .height(3.dp)
            .background(MaterialTheme.colors.primaryVariant)
            .constrainAs(bar1, PickupStatusReceivedConstraints(receivedIndicator, pickupIndicator))
        )
        // The warehouse step is driven by pickupActive, the same flag that removes the outer 16 dp
        // bottom padding.
        StatusIndicator(
            isActive = state.pickupActive,
            image = R.drawable.ic_warehouse,
            imageDesc = R.string.accessibilityDesc_Pickup,
            modifier = Modifier.constrainAs(pickupIndicator, PickupStatusConnectorConstraints(bar1, bar2)),
        )
        Box(modifier = Modifier
            .height(3.dp)
            .background(MaterialTheme.colors.primaryVariant)
            .constrainAs(bar2, PickupStatusConstraints(pickupIndicator, deliveredIndicator))
        )
        StatusIndicator(
            isActive = state.deliveredActive,
            image = R.drawable.ic_delivered_indicator,
            imageDesc = R.string.accessibilityDesc_Delivered,
            activeColor = MaterialTheme.colors.secondaryVariant,
            modifier = Modifier.constrainAs(deliveredIndicator, ConnectorTwoStatusConstraints(bar2)),
        )
    }
}

/**
 * Draws one step as a tinted icon on a filled circle, with every visual difference keyed off
 * isActive. Active: a 36 dp circle with 6 dp padding leaves a 24 dp icon area, full alpha, a 9 dp
 * shadow and an activeColor fill. Inactive: a 24 dp circle with 3 dp padding leaves 18 dp, with no
 * shadow and an inactiveColor fill.
 */
@Composable
fun StatusIndicator(
    modifier: Modifier = Modifier,
    iconColor: Color = MaterialTheme.colors.onPrimary,
    activeColor: Color = MaterialTheme.colors.primary,
    inactiveColor: Color = MaterialTheme.colors.primary.copy(alpha = 0.5f),
    isActive: Boolean,
    @StringRes imageDesc: Int,
    @DrawableRes image: Int
) {
    // The contentDescription joins the step label and the active or not-active string, so one
    // announcement gives both. Modifier order matters: alpha precedes background, so the 0.7 alpha
    // also dims the fill. With the default inactiveColor at 0.5 alpha, the circle shows at about
    // 0.35 opacity. Padding comes last, so it shrinks only the icon, not the circle. The SrcIn
    // tint paints the drawable's opaque pixels in iconColor.
    Image(
        painter = painterResource(image),
        contentDescription = "${stringResource(imageDesc)} ${
            stringResource(
                if (isActive) R.string.accessibility_active else R.string.accessibility_notActive
            )
        }",
        modifier = modifier
            .size(if (isActive) 36.dp else 24.dp)
            .alpha(if (isActive) 1f else 0.7f)
            .shadow(
                elevation = if (isActive) 9.dp else 0.dp,
                shape = CircleShape
            )
            .background(
                color = if (isActive) activeColor else inactiveColor,
                shape = CircleShape
            )
            .padding(
                if (isActive) 6.dp else 3.dp
            ),
        colorFilter = ColorFilter.tint(iconColor, blendMode = BlendMode.SrcIn),
    )
}
