/*
 * Names the four states a verification can be in, including Error.
 */
package com.elrilor.resident.auth.domain

enum class VerificationStatus {
    Unverified,
    Submitted,
    Verified,
    Error
}
