/*
 * Function object that always returns false, usable as a Boolean-returning default.
 */
package com.elrilor.resident.storage.ui

object FirstItemCartedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
