/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.elrilor.resident.storage.ui

object StorageCartViewCloseAction : () -> Unit {
    override fun invoke() {}
}
