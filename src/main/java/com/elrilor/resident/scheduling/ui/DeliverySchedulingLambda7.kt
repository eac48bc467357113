/*
 * Renders the delivery scheduling content in the LeaveAtDoorWaiver state with useNewStyle enabled
 * and a long multi-line waiverText. The state is wrapped in ViewResult.Success inside a
 * FetchRoundTopCard with the theme's surface color. Every callback is an empty lambda, including
 * onLeaveAtDoorWaiverAgreement, so agreeing to the waiver leads nowhere. The waiver body is eleven
 * identical lines of filler text built from a raw string.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult

@Composable
internal fun DeliverySchedulingLambda7() {
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        // trimMargin strips each line's leading whitespace up to and including the '|' marker, and
        // it drops the first and last lines when they are blank. Here that removes the empty
        // opening line and the indentation before the closing quotes. The lone '|' line survives
        // as an empty line, so the result is the eleven lines joined by newlines plus one trailing
        // newline.
        DeliverySchedulingContent(
            state = ViewResult.Success(
                DeliverySchedulingViewState.LeaveAtDoorWaiver(
                    useNewStyle = true,
                    waiverText =
                    """
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus
                        |
                     """.trimMargin(),
                ),
            ),
            onClickOption = {},
            onClickSubmit = {},
            onClickConfirmCancel = {},
            onClickDone = {},
            onDateSelected = {},
            onLeaveAtDoorSelections = { _, _ -> },
            onLeaveAtDoorWaiverAgreement = {},
            onAtHomeWaiverAgreement = {},
        )
    }
}
