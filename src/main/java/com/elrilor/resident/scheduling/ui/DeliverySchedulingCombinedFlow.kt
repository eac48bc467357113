/*
 * Exposes the scheduling view-state as a cold flow. Each collection builds a fresh
 * SchedulingStateCombiner and hands it the latest value of every given flow whenever any one of
 * them emits.
 */
package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.ui.ViewResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class DeliverySchedulingCombinedFlow(private val flows: Array<Flow<Any?>>,
                                      private val model: DeliverySchedulingViewModel)
    : Flow<ViewResult<DeliverySchedulingViewState>> {
    override suspend fun collect(collector: FlowCollector<ViewResult<DeliverySchedulingViewState>>) {
        val combiner = SchedulingStateCombiner(model)
        // combineTransform waits until every flow has emitted once. The combiner reads the array
        // by position, so the order of the flows here decides which value lands in which slot.
        combineTransform<Any?, ViewResult<DeliverySchedulingViewState>>(*flows) { os ->
            combiner(this, os)
        }.collect(collector)
    }
}
