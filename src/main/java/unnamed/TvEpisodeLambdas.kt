package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import com.galvevan.tv.data.EpisodeDto
import com.galvevan.tv.data.HeroMedia
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SeasonDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The compiler-made classes of TvEpisodeKt (focus handlers, effects, list contents, restart lambdas).

private fun callback(body: () -> Unit) = object : OnSwitchedCallback {
    override fun invoke(): Any {
        body()
        return Unit
    }
}

/** Runs [body] as the suspend block of an effect, in the effect's continuation. */
@Suppress("UNCHECKED_CAST")
private fun runSuspending(continuation: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** An episode card's focus properties: Left goes back to the selected season. */
class FocusRequesterLambda(private val season: FocusRequester?, private val index: Int) : UnaryFunction {
    override fun invoke(properties: Any?): Any {
        if (season != null) (properties as FocusProperties).left = season
        return Unit
    }
}

/** A card's focus flag follows its focus. */
class FocusChangeLambda(private val index: Int, private val focused: MutableState<Any?>) : UnaryFunction {
    override fun invoke(state: Any?): Any {
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}

/** A season row's focus flag follows its focus, and focusing the row selects its season. */
class FocusSelectLambda(private val index: Int, private val onSelect: Callback0, private val focused: MutableState<Any?>) : UnaryFunction {
    override fun invoke(state: Any?): Any {
        val isFocused = (state as FocusState).isFocused
        focused.value = isFocused
        if (isFocused) onSelect.invoke()
        return Unit
    }
}

/** Another season: its episode list starts at the top. */
class ScrollResetEffect(private val listState: LazyListState, private val continuation: Any?, private val index: Int) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) { listState.scrollToItem(0) }
}

/** On entering the section, focus goes to the selected season once its row is laid out. */
class SeasonFocusEffect(
    private val requesters: List<FocusRequester>, private val selectedIndex: Int, private val continuation: Any?, private val index: Int,
) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspending(continuation) {
        val requester = requesters.getOrNull(selectedIndex) ?: return@runSuspending
        repeat(10) {
            withFrameNanos { }
            if (runCatching { requester.requestFocus() }.getOrDefault(false)) return@runSuspending
        }
    }
}

/** The season list: one row a season; choosing a row selects its season. */
class SeasonListContent(
    private val seasons: List<SeasonDto>, private val selectedIndex: Int, private val requesters: List<FocusRequester>,
    private val selectedIndexState: MutableState<Any?>,
) : UnaryFunction {
    override fun invoke(scope: Any?): Any {
        (scope as LazyListScope).itemsIndexed(seasons) { index, season ->
            TvEpisodeKt.SeasonHeader(
                season.name, season.episodes.size, index == selectedIndex, callback { selectedIndexState.value = index },
                requesters.getOrNull(index), ComposerBridge.wrap(currentComposer), 0,
            )
        }
        return Unit
    }
}

/** The selected season's episodes: focusing one reports it, choosing one hands it on; Left goes back to the season. */
class EpisodeListContent(
    private val selectedIndex: Int, private val index: Int, private val episodes: List<EpisodeDto>,
    private val requesters: List<FocusRequester>, private val onEpisodeFocus: UnaryFunction, private val onEpisodeClick: UnaryFunction,
) : UnaryFunction {
    override fun invoke(scope: Any?): Any {
        (scope as LazyListScope).items(episodes, key = { it.id }) { episode ->
            Box(Modifier.onFocusChanged { if (it.hasFocus) onEpisodeFocus.invoke(episode) }) {
                TvEpisodeKt.EpisodeCard(
                    episode, requesters.getOrNull(selectedIndex), callback { onEpisodeClick.invoke(episode) },
                    ComposerBridge.wrap(currentComposer), 0,
                )
            }
        }
        return Unit
    }
}

/** Restarts EpisodeListSection. */
class EpisodeListLambda(
    private val seasons: List<*>, private val heroMedia: HeroMedia?, private val mediaItem: MediaItem, private val onEpisodeClick: UnaryFunction,
    private val onEpisodeFocus: UnaryFunction, private val onBack: Callback0, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        TvEpisodeKt.EpisodeListSection(seasons, heroMedia, mediaItem, onEpisodeClick, onEpisodeFocus, onBack as OnSwitchedCallback, composer as Composer, changed or 1)
        return Unit
    }
}

/** Restarts SeasonHeader. */
class SeasonHeaderLambda(
    private val name: String, private val episodeCount: Int, private val selected: Boolean, private val onSelect: Callback0,
    private val focusRequester: FocusRequester?, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        TvEpisodeKt.SeasonHeader(name, episodeCount, selected, onSelect as OnSwitchedCallback, focusRequester, composer as Composer, changed or 1)
        return Unit
    }
}
