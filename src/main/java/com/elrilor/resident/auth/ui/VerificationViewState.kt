/*
 * Holds the phone and email verification statuses plus an enabled flag.
 */
package com.elrilor.resident.auth.ui

import com.elrilor.resident.auth.domain.VerificationStatus

data class VerificationViewState(
    val phoneStatus: VerificationStatus,
    val emailStatus: VerificationStatus,
    val enabled: Boolean
)
