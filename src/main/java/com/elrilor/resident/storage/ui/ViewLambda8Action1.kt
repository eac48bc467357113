/*
 * A stateless singleton handler whose invoke returns at once with no effect.
 */
package com.elrilor.resident.storage.ui

internal object ViewLambda8Action1 : Function0<Unit> {
    // No-op action
    override fun invoke() {
    }
}
