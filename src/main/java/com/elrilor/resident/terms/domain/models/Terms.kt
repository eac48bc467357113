/*
 * Models terms status: already agreed, or content with optional document links.
 */
package com.elrilor.resident.terms.domain.models

sealed class Terms {
    object Agreed : Terms()
    data class Content(val termsUrl: String?, val privacyPolicyUrl: String?) : Terms()
}
