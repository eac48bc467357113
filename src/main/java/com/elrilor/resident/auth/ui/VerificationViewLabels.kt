/*
 * Provides the verification screen's phone and email prompts and its skip button label as
 * composable lambdas that resolve localized strings during composition.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

val verifyPhoneLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_verify_phone))
}

val verifyEmailLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_verify_email))
}

/**
 * The RowScope receiver lets this label fit button content.
 */
val skipButtonLabel: (@Composable RowScope.() -> Unit) = {
    Text(stringResource(R.string.verification_action_skip))
}
