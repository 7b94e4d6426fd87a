package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

// Short names of kotlinx.coroutines types, joined to the library: each hands every member on to the
// object it wraps.

/** StateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface m23<out T> : StateFlow<T>

/** MutableStateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class o23<T>(flow: MutableStateFlow<T>) : m23<T>, MutableStateFlow<T> by flow {
    /** updateState(null, value): the value setter (no expected value to compare). */
    fun i(expected: Nothing?, value: T) {
        this.value = value
    }

    /** The same setter under the library's own name (StateFlowImpl.updateState). */
    fun updateState(expected: Nothing?, value: T) = i(expected, value)
}

/** The read-only view of a MutableStateFlow (asStateFlow). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class bj2<T>(flow: MutableStateFlow<T>) : m23<T>, StateFlow<T> by flow.asStateFlow()

/** Job. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
open class b23(job: Job) : Job by job, rb1, kb1
