/*
 * Groups unrelated top-level helpers: a task-queue log line, Compose state functions that delegate
 * to the androidx runtime, a builder null check, a fixed-width duration formatter and a
 * category-to-name lookup.
 */
@file:JvmName("Preconditions")

package dagger.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun `_access$log`(task: Task, queue: TaskQueue, message: String) {
    // Pads the message to 22 characters, left-aligned, so that task names line up, and logs the
    // line at fine level.
    TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}

@Composable
fun <T> Flow<T>.collectAsState(
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext
): State<T> = produceState(initial, this, context) {
    // Each emission, collected in the given context, is written to the produced State, and
    // produceState restarts this collection when initial, the flow or the context changes.
    withContext(context) {
        this@collectAsState.collect { value = it }
    }
}

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(value, EmptyCoroutineContext)

fun <T> mutableStateOf(
    value: T,
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()
): MutableState<T> = androidx.compose.runtime.mutableStateOf(value, policy)

fun <T> derivedStateOf(
    calculation: () -> T
) : State<T> = androidx.compose.runtime.derivedStateOf(calculation)

fun observeDerivedStateRecalculations(
    start: (derivedState: State<*>) -> Unit,
    done: (derivedState: State<*>) -> Unit,
    block: () -> Unit
) = androidx.compose.runtime.observeDerivedStateRecalculations(start, done, block)

fun <T> snapshotFlow(
    block: () -> T
): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

@Composable
fun <T> rememberUpdatedState(value: T): State<T> {
    val updatedState = remember { mutableStateOf(value) }
    // remember keeps one state across recompositions, and this write puts the newest argument into
    // it on each composition.
    updatedState.value = value
    return updatedState
}

fun checkBuilderRequirement(value: Any?, clazz: Class<*>) {
  if (value == null) {
    throw IllegalStateException("${clazz.canonicalName} must be set")
  }
}

fun formatDuration(ns: Long): String {
    // Negatives round away from zero, and the thresholds sit at half units so that a value never
    // shows as 1000 of a smaller unit; for example, 1_500_000 becomes (1_500_000 + 500_000) /
    // 1_000_000 = 2, which is "2 ms" padded to six characters.
    return String.format("%6s", when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s " // -999.5ms
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms" // -999.5us
        ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s" // 0.0ms
        ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s" // 999.5us
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms" // 999.5ms
        else -> "${(ns + 500_000_000) / 1_000_000_000} s " // 999.5ms
    })
}

fun getName(securityCategory: Int): String {
    return when (securityCategory) {
        5 -> {
            "qTESLA-p-I"
        }
        6 -> {
            "qTESLA-p-III"
        }
        else -> {
            // Only categories 5 and 6 have names, and any other value throws.
            throw IllegalArgumentException("unknown security category: " + securityCategory)
        }
    }
}
