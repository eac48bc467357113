/*
 * Builds a Compose detail screen from WarehouseChangeDetailViewModel, in one of two modes chosen
 * by showCurrentAddressOnly. WarehouseChangeMainContent asks the host to expand the bottom sheet
 * once, then shows a fixed close button above a scrolling column. In the full mode that column
 * also holds a highlighted title, a multi-coloured description and an acknowledge button that
 * calls onClickAccept. In the other mode it shows a different header and a profile description
 * instead. Both modes embed AddressBreakDown, which reads the view model's state and draws a
 * bullet-and-line timeline beside the address box and two detail entries. The same flag is passed
 * down so the wording in both composables switches together.
 */
package com.elrilor.resident.warehouse_change.ui

import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.HeaderDetailText
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.RightAlignedCloseButton
import com.elrilor.resident.core.ui.launchPopBackStack

/**
 * Every child is placed through ConstraintLayout references rather than by composition order. A
 * constraint may therefore name a reference whose composable is declared later, as nodeOne does
 * with address.
 */
@Composable
fun AddressBreakDown(viewModel: WarehouseChangeDetailViewModel, showCurrentAddressOnly: Boolean) {
    ConstraintLayout {
        val secondary = MaterialTheme.colors.secondary
        val (address, breakdownOne, breakdownTwo, nodeOne, line1) = createRefs()
        val nodeTwo = createRef()
        val line2 = createRef()
        val nodeThree = createRef()

        // collectAsState triggers recomposition whenever the view model's state emits. addressOne,
        // addressTwo and buildingName are read through state.value below, so changes to them
        // refresh the texts.
        val state = viewModel.state.collectAsState()

        val ctx = LocalContext.current
        // drawCircle works in pixels, so the 4dp radius is converted with the device density. For
        // example, at density 2.0 it becomes 8px, giving a 16px-wide bullet.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            ctx.resources.displayMetrics
        )

        // Bullets joined by vertical lines form a timeline beside the address breakdown
        Canvas(
            Modifier
                .wrapContentSize()
                .constrainAs(nodeOne) {
                    // Linking both top and bottom to the address box centres this bullet
                    // vertically on it. The Canvas has no explicit size, so the circle is drawn
                    // around that anchor point.
                    top.linkTo(address.top)
                    bottom.linkTo(address.bottom)
                    start.linkTo(
                        parent.start,
                        margin = 4.dp
                    )
                }
        ) {
            drawCircle(
                color = secondary,
                radius = radius,
            )
        }

        // The address box sits 4dp after the first bullet, which is itself 4dp from the parent
        // start.
        WarehouseAddressBox(
            viewModel,
            modifier = Modifier.constrainAs(address) {
                top.linkTo(parent.top)
                start.linkTo(nodeOne.end, margin = 4.dp)
            },
            showCurrentAddressOnly = showCurrentAddressOnly
        )

        Canvas(
            Modifier
                .wrapContentSize()
                .constrainAs(nodeTwo) {
                    // Linking both start and end to nodeOne keeps this bullet in the same column
                    // as the first one. It is offset 12dp down from the top of the first entry
                    // rather than centred on it.
                    top.linkTo(breakdownOne.top, margin = 12.dp)
                    end.linkTo(nodeOne.end)
                    start.linkTo(nodeOne.start)
                }
        ) {
            drawCircle(
                color = secondary,
                radius = radius,
            )
        }

        Canvas(
            Modifier
                .wrapContentSize()
                .constrainAs(nodeThree) {
                    // Positioned like nodeTwo, but against the second entry, so all three bullets
                    // share one vertical axis.
                    top.linkTo(breakdownTwo.top, margin = 12.dp)
                    end.linkTo(nodeOne.end)
                    start.linkTo(nodeOne.start)
                }
        ) {
            drawCircle(
                color = secondary,
                radius = radius,
            )
        }

        HeaderDetailText(
            headerText = AnnotatedString(state.value.addressOne),
            detailText = buildAnnotatedString {
                // The detail text is built as A, a primary-coloured segment, then B in the full
                // mode, or as the alternate text then B otherwise. Segment B is appended in both
                // cases.
                if (!showCurrentAddressOnly) {
                    append(stringResource(R.string.warehouseChangeDetail_AddressBreakdownOneA))
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colors.primary
                        )
                    ) {
                        append(stringResource(R.string.warehouseChange_newAddress))
                    }
                } else {
                    append(
                        stringResource(
                            R.string.warehouseChangeDetail_AddressBreakdownOneA_alternate
                        )
                    )
                }
                append(stringResource(R.string.warehouseChangeDetail_AddressBreakdownOneB))
            },
            modifier = Modifier.constrainAs(breakdownOne) {
                // The 32dp gaps between entries set how far apart the bullets sit, and so how long
                // the connecting lines are.
                top.linkTo(address.bottom, margin = 32.dp)
                start.linkTo(nodeTwo.end, margin = 12.dp)
            },
        )

        // buildingName is passed as a format argument to stringResource, which fills it into the
        // resource's placeholder.
        HeaderDetailText(
            headerText = AnnotatedString(state.value.addressTwo),
            detailText = AnnotatedString(
                stringResource(
                    R.string.warehouseChangeDetail_AddressBreakdownTwo,
                    state.value.buildingName
                )
            ),
            modifier = Modifier.constrainAs(breakdownTwo) {
                top.linkTo(breakdownOne.bottom, margin = 32.dp)
                start.linkTo(nodeThree.end, margin = 12.dp)
            },
        )

        Box(
            modifier = Modifier
                .background(
                    color = secondary,
                    shape = RectangleShape
                )
                .width(1.dp)
                .constrainAs(line1) {
                    top.linkTo(nodeOne.bottom)
                    end.linkTo(nodeOne.end)
                    start.linkTo(nodeOne.start)
                    bottom.linkTo(nodeTwo.top)
                    // fillToConstraints makes the line exactly as tall as the gap between its two
                    // anchors. If the entries grow taller, the line stretches with them.
                    height = Dimension.fillToConstraints
                }
        )

        Box(
            modifier = Modifier
                .background(
                    color = secondary,
                    shape = RectangleShape
                )
                .width(1.dp)
                .constrainAs(line2) {
                    top.linkTo(nodeTwo.bottom)
                    end.linkTo(nodeTwo.end)
                    start.linkTo(nodeTwo.start)
                    bottom.linkTo(nodeThree.top)
                    // Spans from the second bullet to the third, matching line1's rule.
                    height = Dimension.fillToConstraints
                }
        )
    }
}


@Composable
fun WarehouseChangeMainContent(
    viewModel: WarehouseChangeDetailViewModel,
    setSheetState: suspend (ModalBottomSheetValue) -> Unit,
    innerPaddingValues: PaddingValues,
    showCurrentAddressOnly: Boolean
) {

    // A constant key means this coroutine runs once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled if the screen leaves composition.
    LaunchedEffect(key1 = true) {
        setSheetState(ModalBottomSheetValue.Expanded)
    }


    Box(
        Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = innerPaddingValues.calculateBottomPadding()
            )

    ) {
        Column {

            // The close button sits outside the scrolling column, so it stays in view while the
            // content scrolls.
            RightAlignedCloseButton {
                viewModel.launchPopBackStack()
            }

            Column(
                Modifier
                    .padding(horizontal = 8.dp)
                    .verticalScroll(rememberScrollState())
            ) {

                if (!showCurrentAddressOnly) {
                    WarehouseChangeHighlightedTitleText(
                        Modifier.padding(vertical = 4.dp),
                        TextAlign.Left,
                        MaterialTheme.typography.h6
                    )

                    // Six segments alternate between default and primary colour. A, C and E use
                    // the default style, while B, D and F are highlighted.
                    val descriptionText = buildAnnotatedString {
                        append(stringResource(R.string.warehouseChangeDetail_descriptionA))
                        withStyle(
                            SpanStyle(color = MaterialTheme.colors.primary)
                        ) {
                            append(stringResource(R.string.warehouseChangeDetail_descriptionB))
                        }
                        append(stringResource(R.string.warehouseChangeDetail_descriptionC))
                        withStyle(
                            SpanStyle(color = MaterialTheme.colors.primary)
                        ) {
                            append(stringResource(R.string.warehouseChangeDetail_descriptionD))
                        }
                        append(stringResource(R.string.warehouseChangeDetail_descriptionE))
                        withStyle(
                            SpanStyle(color = MaterialTheme.colors.primary)
                        ) {
                            append(stringResource(R.string.warehouseChangeDetail_descriptionF))
                        }
                    }

                    // The 64dp bottom padding separates the description from the address header
                    // below it.
                    val description = Modifier.padding(top = 4.dp, bottom = 64.dp)

                    Text(
                        text = descriptionText,
                        modifier = description
                    )
                }

                // The header text depends on the mode. The full mode shows the new-address title,
                // and the other mode shows the general address title.
                val addressHeaderTextResId = if (!showCurrentAddressOnly) {
                    R.string.warehouseChangeNewAddress_Title
                } else {
                    R.string.warehouseChangeAddress_Title
                }

                val addressHeaderModifier = Modifier.padding(top = 4.dp, bottom = 8.dp)
                Text(
                    text = stringResource(addressHeaderTextResId),
                    modifier = addressHeaderModifier,
                    style = MaterialTheme.typography.h6
                )

                // This description appears only in the current-address mode, filling the place the
                // title and description take in the full mode.
                if (showCurrentAddressOnly) {
                    Text(
                        text = stringResource(R.string.profile_addressSection_description),
                        modifier = Modifier.padding(
                            bottom = 16.dp
                        )
                    )
                }
                AddressBreakDown(viewModel, showCurrentAddressOnly)

                if (!showCurrentAddressOnly) {
                    val acknowledgeButtonText =
                        stringResource(id = R.string.warehouseChangeAcknowledge_button)

                    // align is available because this modifier is built inside the Column scope.
                    // The button is centred and takes 80% of the column's width.
                    val acknowledgeModifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(0.8f)
                        .padding(top = 32.dp, bottom = 8.dp)

                    // Acceptance is reachable only in the full mode, since the button is not
                    // composed when showCurrentAddressOnly is true.
                    PillButton(
                        modifier = acknowledgeModifier,
                        text = acknowledgeButtonText,
                        onClick = {
                            viewModel.onClickAccept()
                        }
                    )
                }
            }
        }
    }

}
