/*
 * Wraps onFAQ as a () -> Unit that forwards each call.
 */
package com.elrilor.resident.profile.ui

internal class FaqClick(private val onFAQ : () -> Unit) : () -> Unit {
    override fun invoke() {
        onFAQ()
    }
}
