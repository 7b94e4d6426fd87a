/*
 * Holds playback state for a player screen. `play` starts a coroutine in the view-model scope for
 * a media item, and any earlier play job is cancelled first. `previous` and `next` launch an
 * episode-step task from the current settings state. `currentId` decides whether a play request is
 * a repeat, and `pendingId` is the id that the episode-step tasks start from.
 */
package unnamed;

import android.app.Application;
import com.galvevan.tv.data.LastEpisodeStore;
import com.galvevan.tv.data.MediaItem;
import com.galvevan.tv.data.SessionStore;

/**
 * Holds the playback state for the player screen and launches the play task and the
 * previous/next episode tasks.
 */
public final class PlayerViewModel extends ApplicationViewModel {

    public final SessionStore sessionStore;
    public final LastEpisodeStore lastEpisodeStore;
    public Long currentId;

    public LaunchedTask playJob;
    public final EventChannel playState;

    public final ReadOnlyStateView playFlow;
    public long pendingId;
    public final EventChannel settingsState;

    public PlayerViewModel(Application application) {
        super(application);
        this.sessionStore = new SessionStore(application);
        this.lastEpisodeStore = new LastEpisodeStore(application);

        // `playState` starts as a connect event, and `playFlow` exposes it to observers as
        // read-only.
        this.playState = StateFlows.create(ConnectEvent.INSTANCE);
        this.playFlow = new ReadOnlyStateView(this.playState);
        StateEvent settingsState = new StateEvent(7, false, false);
        this.settingsState = StateFlows.create(settingsState);
    }

    public final void play(MediaItem item, boolean force) {
        // The same item is not restarted unless forced or the last attempt failed.
        if (force) {} else {
            Long cur = currentId;
            long id = item.getId();
            if (cur != null && cur.longValue() == id) {
                if (!(playState.getValue() instanceof ErrorEvent)) {
                    return;
                }
            }
        }
        currentId = item.getId();
        pendingId = item.getId();
        // Cancelling the earlier job keeps at most one play coroutine live, so an old one cannot
        // overwrite state for the new item.
        Cancellable previousJob = playJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        WatchlistToggleCoroutine watchlistToggleCoroutine = new WatchlistToggleCoroutine(this, item, null);
        playJob = Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, watchlistToggleCoroutine, 3);
    }

    public final void previous() {
        StateEvent state = (StateEvent) settingsState.getValue();
        // Nothing is launched while the settings state is busy, so repeated presses are ignored
        // until the step finishes.
        if (state.busy) return;
        // Mode 0 steps backwards and `next` passes 1. Both start from `pendingId`, the last item
        // passed to `play`.
        EpisodeStepTask task = new EpisodeStepTask(this, state, pendingId, null, 0);
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, task, 3);
    }

    public final void next() {
        StateEvent state = (StateEvent) settingsState.getValue();
        if (state.busy) return;
        EpisodeStepTask task = new EpisodeStepTask(this, state, pendingId, null, 1);
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, task, 3);
    }
}
