package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class TermsAndConditionsCheckBoxLambda1(
    private val checked: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Re-runs TermsAndConditionsCheckBox with the captured arguments; changed is passed with bit 0
     * set and other bits kept.
     */
    @Composable
    override operator fun invoke(p1: Composer?, p2: Int) {
        TermsAndConditionsCheckBox(
            checked = checked,
            onCheckChanged = onCheckChanged,
            termsAndConditionsUrl = termsAndConditionsUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            composer = p1,
            changed = changed or 0b1
        )
    }
}
