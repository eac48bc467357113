/*
 * Wraps a flow of possibly-null packages so that collecting it through invoke feeds each package,
 * in order, to a PackageTransformCollector. That collector emits package-and-delivery-options
 * pairs to the given collector.
 */
package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.domain.FetchPackage

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryOptionsTransform(private val thisTransform: Flow<FetchPackage?>,
                               private val model: DeliverySchedulingViewModel,
                               private val navigationStream: NavigationStream) {
    /**
     * Suspends until the source flow completes, because collect runs for the whole lifetime of the
     * upstream.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<FetchPackage, Map<LocalDate, List<DeliveryWindow>>>>){
        thisTransform.collect(PackageTransformCollector(collector, model, navigationStream))
    }
}
