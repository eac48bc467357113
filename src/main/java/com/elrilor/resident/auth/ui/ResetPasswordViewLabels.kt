/*
 * Holds the three hint labels for the reset-password form as composable lambdas that read string
 * resources: the verification code, and the new password entered twice.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

val verificationCodeHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.passwordReset_hint_verificationCode))
}

val resetNewPasswordHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.passwordReset_hint_newPassword))
}

val resetConfirmNewPasswordHint: (@Composable () -> Unit) = {
    Text(stringResource(R.string.passwordReset_hint_confirmNewPassword))
}
