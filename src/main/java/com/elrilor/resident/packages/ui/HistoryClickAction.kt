/*
 * Every invoke of this function object forwards once to the clickHistory callback.
 */
package com.elrilor.resident.packages.ui

class HistoryClickAction(
    private val clickHistory: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickHistory()
    }
}
