/*
 * Click handler that forwards each click to the given onViewCart callback, unchanged.
 */
package com.elrilor.resident.storage.ui

class ViewCartClick(private val onViewCart: () -> Unit) : () -> Unit {
    override fun invoke() {
        onViewCart()
    }
}
