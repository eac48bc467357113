/*
 * Base for use cases that return a Flow. invoke wraps the subclass's execute in flowOn, so
 * upstream emission runs on the given dispatcher.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {
    operator fun invoke(params: P): Flow<R> = execute(params)
        .flowOn(coroutineDispatcher)

    abstract fun execute(params: P): Flow<R>
}
