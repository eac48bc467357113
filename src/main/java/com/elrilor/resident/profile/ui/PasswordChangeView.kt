package com.elrilor.resident.profile.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

/**
 * Each hint is a top-level lambda, so one instance is reused every time the field that shows it
 * recomposes.
 */
internal val passwordChangeOldPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_oldPassword))
}

internal val passwordChangeNewPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_newPassword))
}

internal val passwordChangeConfirmPasswordHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.passwordChange_hint_confirmPassword))
}
