/*
 * Supplies the header item of the treats list as one shared composable lambda that shows the
 * localized treats header through HeaderText in the h4 style.
 */
package com.elrilor.resident.treats.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchTypography
import com.elrilor.resident.core.ui.HeaderText

/**
 * The lambda has a LazyItemScope receiver, so it is called inside a lazy list's item block.
 */
internal object ComposableSingletonsTreatsViewKt {

    // Header item of the treats list.
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        HeaderText(
            AnnotatedString(
                stringResource(R.string.treats_header)
            ),
            style = FetchTypography.h4
        )
    }
}
