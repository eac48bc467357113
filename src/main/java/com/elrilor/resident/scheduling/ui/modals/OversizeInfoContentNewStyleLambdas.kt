/*
 * Lays out the body of the new-style oversize info dialog as a column aligned to the top and
 * start. The column holds a plain string resource, a 12 dp gap, and then a gray rounded box. The
 * box holds a second text built from three resources, with the middle one bold. A private lambda
 * renders OversizeInfoContentNewStyle with empty click and dismiss callbacks.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogTextBody
import com.elrilor.resident.core.ui.Gray100
import com.elrilor.resident.core.ui.Gray700

internal val oversizeInfoContentNewStyleBody = @Composable {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GenericDialogTextBody(stringResource(R.string.oversizeInfoModal_newStyle_body))

        Spacer(modifier = Modifier.height(12.dp))

        // Background comes before padding in the modifier chain, so the gray fill with 12 dp
        // corners also covers the 12 dp vertical padding. No horizontal padding is set, so the
        // text is inset only above and below.
        Box(
            modifier = Modifier
                .background(
                    color = Gray100,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            GenericDialogTextBody(
                buildAnnotatedString {
                    append(stringResource(id = R.string.oversizeInfoModal_newStyle_bodyExtra1))
                    append(" ")
                    // The bold span derives from the theme's body1 style and changes only the
                    // color to Gray700 and the weight to bold. The literal spaces on either side
                    // keep the three pieces from running together.
                    withStyle(
                        style = MaterialTheme.typography.body1.copy(
                            color = Gray700,
                            fontWeight = FontWeight.Bold
                        ).toSpanStyle()
                    ) {
                        append(stringResource(id = R.string.oversizeInfoModal_newStyle_bodyExtra2))
                    }
                    append(" ")
                    append(stringResource(id = R.string.oversizeInfoModal_newStyle_bodyExtra3))
                },
            )
        }
    }
}

private val oversizeInfoContentNewStylePreview = @Composable {
    OversizeInfoContentNewStyle(
        onButtonClick = {},
        dismiss = {},
    )
}
