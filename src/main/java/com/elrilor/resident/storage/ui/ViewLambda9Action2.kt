/*
 * A stateless singleton action whose invoke simply returns and affects nothing.
 */
package com.elrilor.resident.storage.ui

internal object ViewLambda9Action2 : Function0<Unit> {
    // No-op action
    override fun invoke() {
    }
}
