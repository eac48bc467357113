/*
 * Composable that shows the first and last name, joined by one space, as h5 header text. It uses
 * 16 dp horizontal and 24 dp vertical padding.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.elrilor.resident.core.ui.FetchTypography
import com.elrilor.resident.core.ui.HeaderText

internal class HeaderName(  private val firstName: String,
                           private val lastName: String) {
    /**
     * An instance holds the name and is called like a composable function, for example
     * HeaderName(first, last)().
     */
    @Composable
    operator fun invoke() {
        HeaderText(
            text = AnnotatedString("$firstName $lastName"),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            style = FetchTypography.h5
        )
    }
}
