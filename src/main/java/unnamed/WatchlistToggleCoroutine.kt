/*
 * A suspend block with two unrelated modes, picked by constructor. The counter/storage form serves
 * writeWatchlist. The viewModel/item form serves toggle, which is what invoke runs. Each method
 * force-unwraps only its own fields, so calling it on an instance built by the other constructor
 * throws NullPointerException.
 */
package unnamed

import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.MediaItem

public class WatchlistToggleCoroutine private constructor(
    private val counter: Counter?,
    private val storage: DataStorage?,
    private val row: Any?,
    private val optimisticIn: Boolean,
    private val viewModel: PlayerViewModel?,
    private val item: MediaItem?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    public constructor(
        counter: Counter,
        storage: DataStorage,
        row: Any?,
        optimisticIn: Boolean,
    ) : this(
        counter = counter,
        storage = storage,
        row = row,
        optimisticIn = optimisticIn,
        viewModel = null,
        item = null,
    )

    public constructor(
        viewModel: PlayerViewModel,
        item: MediaItem,
    ) : this(
        counter = null,
        storage = null,
        row = null,
        optimisticIn = false,
        viewModel = viewModel,
        item = item,
    )

    /** The form PlayerViewModel.play launches. */
    public constructor(viewModel: PlayerViewModel, item: MediaItem, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, item)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = toggle()

    public suspend fun writeWatchlist(writer: Writer) {
        val counter: Counter = this.counter!!
        val mediaDataFlow: DataStorage = this.storage!!
        val serverUrl = mediaDataFlow.client()
        val rngState = serverUrl.counters
        // Takes the next value of the client's shared atomic counter, so each write gets a fresh,
        // increasing number.
        counter.value = rngState.counter.incrementAndGet()
        writer.writeBody(this.row)
        if (this.optimisticIn) {
            val amplitude = this.row
            // A null row gives a direction of 0.
            val direction = amplitude?.hashCode() ?: 0
            mediaDataFlow.events.send(Message(direction, counter.value, amplitude))
        }
    }

    public suspend fun toggle() {
        val viewModel = this.viewModel!!
        val item = this.item!!
        val view_settingState = viewModel.settingsState
        val event_const_loading = viewModel.playState
        // Loading state is published before the session lookup; a missing session then replaces it
        // with an error and ends the call.
        event_const_loading.value = ConnectEvent
        view_settingState.value = StateEvent(7, false, false)
        val session =
            viewModel.sessionStore.load()
                ?: run {
                    event_const_loading.value = ErrorEvent("Sesión no disponible")
                    return
                }
        val api: GalvevanApi = GalvevanClient.create(session.serverUrl, session.token)
        // A failed request counts as "not contained", so state 4 is still published with false
        // flags.
        val listContainsItem =
            runCatching {
                api.watchlist().any { it.id == item.id }
            }.getOrDefault(false)
        val likesContainsItem =
            runCatching {
                api.likeIds().contains(item.id)
            }.getOrDefault(false)
        view_settingState.value = StateEvent(4, listContainsItem, likesContainsItem)
        // Both branches hand a DetailLoadSuspend to gf3.z; only the order of the item and
        // viewModel arguments differs.
        if (item.isSeries) {
            gf3.z(DetailLoadSuspend(viewModel, item, api, null))
        } else {
            gf3.z(DetailLoadSuspend(item, viewModel, api, null))
        }
    }
}
