/*
 * Immutable UI state: visibility, an optional message resource, and optional document links.
 */
package com.elrilor.resident.terms.ui

import com.elrilor.resident.core.ui.StringResource

data class TermsAndConditionsViewState(
    val show: Boolean = false,
    val stringResource: StringResource? = null,
    val termsUrl: String? = null,
    val privacyPolicyUrl: String? = null,
)
