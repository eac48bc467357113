/*
 * Holds the two password hint labels for the forced reset form as composable lambdas, each
 * resolving its string resource when composed.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

val newPasswordHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.passwordReset_hint_newPassword))
}

val confirmNewPasswordHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.passwordReset_hint_confirmNewPassword))
}
