package com.elrilor.resident.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class TermsAndConditionsCheckBoxLambda3(
    private val checked: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Same restart as the other checkbox wrapper: captured arguments are passed through, with bit
     * 0 of changed set.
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
