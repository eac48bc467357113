/*
 * Supplies the forgot-password screen's header block and email hint as stored composable lambdas.
 * The header wraps two string resources as AnnotatedString and hands them to HeaderDetailText with
 * fixed padding and the h4 style from FetchTypography.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchTypography
import com.elrilor.resident.core.ui.HeaderDetailText

val forgotPasswordHeader: (@Composable () -> Unit) = {
    val header = AnnotatedString(stringResource(R.string.forgotPassword_header))
    val detail = AnnotatedString(stringResource(R.string.forgotPassword_text))

    HeaderDetailText(
        headerText = header,
        detailText = detail,
        modifier = Modifier.padding(start = 16.dp, top = 80.dp, bottom = 24.dp),
        headerStyle = FetchTypography.h4
    )
}

val forgotPasswordEmailHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.forgotPassword_hint_email))
}
