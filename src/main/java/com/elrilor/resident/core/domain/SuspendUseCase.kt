/*
 * Base for use cases whose execute body runs on a dispatcher chosen at construction.
 */
package com.elrilor.resident.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<in P, out R>(
    val coroutineDispatcher: CoroutineDispatcher
) {
    abstract suspend fun execute(parameters: P): R

    suspend operator fun invoke(parameters: P): R {
        // Callers suspend here until execute finishes, then resume in their own context.
        return withContext(coroutineDispatcher) {
            execute(parameters)
        }
    }
}
