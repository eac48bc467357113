/*
 * Wraps clickScheduleInDetailsWindow as a function object; each invoke calls it once.
 */
package com.elrilor.resident.packages.ui

class ClickScheduleInDetailsAction(
    private val clickScheduleInDetailsWindow: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickScheduleInDetailsWindow()
    }
}
