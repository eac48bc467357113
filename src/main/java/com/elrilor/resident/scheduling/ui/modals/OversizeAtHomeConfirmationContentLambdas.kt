/*
 * Builds the body text of the at-home oversize confirmation dialog as one annotated string. It
 * joins three string resources with single spaces and shows the middle one in bold Gray700. A
 * private lambda renders OversizeAtHomeConfirmationContent with empty callbacks.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogTextBody
import com.elrilor.resident.core.ui.Gray700

internal val oversizeAtHomeConfirmationBody = @Composable {
    GenericDialogTextBody(buildAnnotatedString {
        append(stringResource(id = R.string.oversizeAtHomeConfirmation_body1))
        append(" ")
        // The span style starts from the theme's body1 style and changes only color and weight, so
        // the bold part keeps body1's size and font family.
        withStyle(
            style = MaterialTheme.typography.body1.copy(
                color = Gray700, fontWeight = FontWeight.Bold
            ).toSpanStyle()
        ) {
            append(stringResource(id = R.string.oversizeAtHomeConfirmation_body2))
        }
        append(" ")
        append(stringResource(id = R.string.oversizeAtHomeConfirmation_body3))
    })
}

private val oversizeAtHomeConfirmationPreview = @Composable {
    OversizeAtHomeConfirmationContent(
        onButtonClick = {},
        dismiss = {},
    )
}
