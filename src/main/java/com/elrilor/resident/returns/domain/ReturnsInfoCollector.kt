/*
 * Turns a collector of ReturnsInfo into one that takes raw map values. For each value it finds the
 * first ReturnsUserFeature among the map's values and emits it as ReturnsInfo, or emits null if
 * there is none.
 */
package com.elrilor.resident.returns.domain

import kotlinx.coroutines.flow.FlowCollector

class ReturnsInfoCollector(private val unsafeFlow: FlowCollector<ReturnsInfo?>):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val feature = (value as Map<*, *>).values.filterIsInstance(ReturnsUserFeature::class.java).firstOrNull()
        val returnsInfo = feature?.let { ReturnsInfo(it.enabled, it.location) }
        unsafeFlow.emit(returnsInfo)
    }
}
