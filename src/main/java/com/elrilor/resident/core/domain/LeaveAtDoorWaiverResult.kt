/*
 * The possible outcomes of a waiver request. Only WaiverNeeded carries the waiver text.
 */
package com.elrilor.resident.core.domain

sealed class LeaveAtDoorWaiverResult {
    object WaiverAccepted : LeaveAtDoorWaiverResult()
    data class WaiverNeeded(val waiver: CharSequence) : LeaveAtDoorWaiverResult()
    object Error : LeaveAtDoorWaiverResult()
}
