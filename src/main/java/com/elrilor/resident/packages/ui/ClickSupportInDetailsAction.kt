/*
 * Wraps clickSupportInDetailsWindow as a function object; each invoke calls it once.
 */
package com.elrilor.resident.packages.ui

class ClickSupportInDetailsAction(
    private val clickSupportInDetailsWindow: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickSupportInDetailsWindow()
    }
}
