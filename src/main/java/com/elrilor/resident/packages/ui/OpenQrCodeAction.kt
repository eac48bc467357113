/*
 * Wraps openQrCode as a function object; each invoke calls it exactly once.
 */
package com.elrilor.resident.packages.ui

class OpenQrCodeAction(
    private val openQrCode: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openQrCode()
    }
}
