/*
 * Defines the login screen's field prompts and its two button labels as composable lambdas that
 * look up their text from string resources when composed.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors

val emailPromptLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_email))
}

val passwordPromptLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_password))
}

/**
 * The RowScope receiver on this label and the register label lets them fill a Row-based slot such
 * as Material Button content.
 */
val forgotPasswordButtonLabel: (@Composable RowScope.() -> Unit) = {
    Text(stringResource(R.string.auth_forgotPassword))
}

val registerButtonLabel: (@Composable RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.auth_action_register),
        color = FetchColors.background
    )
}
