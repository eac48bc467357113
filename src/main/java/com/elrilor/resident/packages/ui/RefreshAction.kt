/*
 * Wraps refresh as a function object; each invoke calls it exactly once.
 */
package com.elrilor.resident.packages.ui

class RefreshAction(
    private val refresh: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        refresh()
    }
}
