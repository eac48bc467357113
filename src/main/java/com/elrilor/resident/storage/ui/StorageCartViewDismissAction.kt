/*
 * Another shared no-argument callback; calling it has no effect at all.
 */
package com.elrilor.resident.storage.ui

object StorageCartViewDismissAction : () -> Unit {
    override fun invoke() {}
}
