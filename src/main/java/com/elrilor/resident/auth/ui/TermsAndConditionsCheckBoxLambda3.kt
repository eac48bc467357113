/*
 * Holds checkbox arguments and composes TermsAndConditionsCheckBox with them unchanged when
 * invoked.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable

private class TermsAndConditionsCheckBoxLambda3(
    private val checked: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val changed: Int
) {
    /**
     * Same restart as the other checkbox wrapper: captured arguments are passed through.
     */
    @Composable
    operator fun invoke() {
        // checked is fixed at construction, so the checkbox shows a different state only through a
        // new instance.
        TermsAndConditionsCheckBox(
            checked = checked,
            onCheckedChange = onCheckChanged,
            termsUrl = termsAndConditionsUrl,
            privacyUrl = privacyPolicyUrl
        )
    }
}
