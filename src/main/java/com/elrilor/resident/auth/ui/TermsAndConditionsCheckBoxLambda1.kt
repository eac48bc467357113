/*
 * Captures a terms checkbox's arguments so a later invocation can compose
 * TermsAndConditionsCheckBox again with the same values.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable

private class TermsAndConditionsCheckBoxLambda1(
    private val checked: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val changed: Int
) {
    /**
     * Re-runs TermsAndConditionsCheckBox with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        // The field names differ from the callee's parameters: onCheckChanged feeds
        // onCheckedChange, and the two URLs feed termsUrl and privacyUrl.
        TermsAndConditionsCheckBox(
            checked = checked,
            onCheckedChange = onCheckChanged,
            termsUrl = termsAndConditionsUrl,
            privacyUrl = privacyPolicyUrl
        )
    }
}
