package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

// Library names of the detail page's view model (PlayerViewModel) and its loaders, joined to
// lifecycle and kotlinx.coroutines through the aliases that already stand for them.

/** AndroidViewModel (jb). */
open class ApplicationViewModel(application: Application) : jb(application)

/** MutableStateFlow (o23). */
class EventChannel<T>(flow: MutableStateFlow<T>) : o23<T>(flow)

/** asStateFlow (bj2). */
class ReadOnlyStateView<T>(flow: MutableStateFlow<T>) : bj2<T>(flow)

object StateFlows {
    /** MutableStateFlow(value). */
    @JvmStatic fun <T> create(value: T) = EventChannel(MutableStateFlow(value))
}

/** Job.cancel (b23). */
interface Cancellable : Job

/** The Job that launch returns (b23). */
class LaunchedTask(job: Job) : b23(job), Cancellable

object Coroutines {
    @JvmField val UNINITIALIZED: Any = LibraryInternals.NULL
    /** launch (nv.F). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int) =
        LaunchedTask(nv.F(scope, context, start, block, defaults))
}


// DataStore's write internals, which WatchlistToggleCoroutine holds: private to DataStore,
// they are placeholders only.

class Counter {
    var value: Int = 0
}

fun interface Writer {
    suspend fun writeBody(body: Any?)
}

class Message(val direction: Int, val version: Int, val value: Any?)

class DataStorage private constructor() {
    val events: SendChannel<Message> get() = libraryPrivate("DataStore's update channel")
    fun client(): DataStorage = libraryPrivate("DataStore's storage connection")
    val counters: DataStorage get() = this
    val counter: AtomicInteger get() = libraryPrivate("DataStore's version counter")
    suspend fun store(data: Any?, updateCache: Boolean): Unit = libraryPrivate("DataStore's write")
    suspend fun load(hasWriteFileLock: Boolean): StoredData = libraryPrivate("DataStore's readDataOrHandleCorruption")
    fun counter(): VersionCounter = libraryPrivate("DataStore's coordinator")
}

/** DataStore's read data, and its coordinator's version (InitDataStore, CollectResultsCoroutine). */
class StoredData(@JvmField val body: Any?)
fun interface VersionCounter { suspend fun count(): Int }
/** InitDataStore's init tasks (each gets the InitializerApi); cleared once run. */
class TaskHolder { @JvmField var handlers: List<Callback1>? = null }
