package com.elrilor.resident.app.ui

/**
 * Whether the treats tab is shown, whether it carries the new-treat badge, and the id of the treat
 * the badge is for.
 */
data class TreatsBottomNavState(
    val hasTreats: Boolean,
    val isNewTreat: Boolean,
    val treatId: Int?,
)
