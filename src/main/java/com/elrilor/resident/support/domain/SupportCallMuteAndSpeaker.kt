/*
 * Pairs a call's muted and loudspeaker flags for one emission.
 */
package com.elrilor.resident.support.domain

data class SupportCallMuteAndSpeaker(
    val muted: Boolean,
    val onSpeaker: Boolean
)
