/*
 * Wraps clickHistory as a no-argument function object; each invoke calls it once.
 */
package com.elrilor.resident.packages.ui

class HeaderHistoryClickAction(
    private val clickHistory: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickHistory()
    }
}
