/*
 * Wraps hideDetails as a function object; each invoke calls it exactly once.
 */
package com.elrilor.resident.packages.ui

class HideDetailsAction(
    private val hideDetails: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        hideDetails()
    }
}
