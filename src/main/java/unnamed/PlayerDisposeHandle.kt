package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposer of the player's event handler, when the player leaves the screen: the events go nowhere
 * again, the progress loop stops, a ready stream's state goes back to loading, and the last position is saved and the sessions ended
 * (PlayerViewModel2.finishItem) in the view model's own scope, which outlives the screen.
 */
class PlayerDisposeHandle(
    private val controller: PlayerController,
    private val viewModel: PlayerViewModel2,
    /** The item the player opened on; the one saved is the item playing, which may have started inside it since. */
    @Suppress("UNUSED_PARAMETER") openedOn: Long,
) : DisposableEffectResult {
    override fun dispose() {
        controller.clock = zi1(6)
        viewModel.sessionJob?.cancel()
        // The player closes on a ready stream: the next item's panel starts from loading, not from this stream.
        if (viewModel.playback.value is PlayerUiStateReady) viewModel.playbackState.value = PlaybackLoading
        viewModel.finishItem((controller.player.currentPosition / 1000.0 + viewModel.streamOffset).coerceAtLeast(0.0))
    }
}
