/*
 * Wraps an untyped flow so that each collection passes its values through ReturnsInfoCollector,
 * which gives one ReturnsInfo or null for every upstream value.
 */
package com.elrilor.resident.returns.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReturnsInfoFlow(private val sourceFlow: Flow<Any?>): Flow<ReturnsInfo?> {
    override suspend fun collect(collector: FlowCollector<ReturnsInfo?>) {
        sourceFlow.collect(ReturnsInfoCollector(collector))
    }
}
