/*
 * Defines the registration form's six field labels as composable lambdas, each rendering one
 * localized prompt string with default Text styling. Because they are values rather than
 * functions, a screen can pass them directly as a text field's label parameter.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R

val firstNameLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_firstName))
}

val lastNameLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_lastName))
}

val phoneLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_phone))
}

val emailLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_email))
}

val passwordLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_password))
}

val passwordConfirmationLabel: (@Composable () -> Unit) = {
    Text(stringResource(R.string.prompt_passwordConfirmation))
}
