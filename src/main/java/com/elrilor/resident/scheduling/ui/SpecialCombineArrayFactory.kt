/*
 * Builds a factory producing fresh null-filled arrays, one slot per flow.
 */
package com.elrilor.resident.scheduling.ui

import kotlinx.coroutines.flow.Flow

/**
 * Only the flow count is read; each call returns a new array.
 */
internal fun specialCombineArrayFactory(flows: Array<Flow<*>>): () -> Array<*> = {
    arrayOfNulls<Any?>(flows.size)
}
