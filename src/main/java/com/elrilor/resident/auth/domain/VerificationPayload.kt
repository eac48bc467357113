/*
 * Pairs the phone and email verification codes a user enters, both as non-null strings.
 */
package com.elrilor.resident.auth.domain

data class VerificationPayload(
    val phoneVerificationCode: String,
    val emailVerificationCode: String,
) {
    init {
        // Evaluated but not enforced
        phoneVerificationCode.isNotBlank() || emailVerificationCode.isNotBlank()
    }
}
