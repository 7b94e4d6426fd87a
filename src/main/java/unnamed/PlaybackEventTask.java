/*
 * Reports a rendered-first-frame event in two steps. It first sends EVENT_RENDERED_FIRST_FRAME to
 * the player's analytics listeners with the stored token and position. It then dispatches
 * Player.EVENT_RENDERED_FIRST_FRAME only if that token is still the player's pending one.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackEventTask implements Runnable {
    public final EventSource holder;
    public final Object token;
    public final long position;

    public PlaybackEventTask(EventSource eventSource, Object token, long position) {
        this.holder = eventSource;
        this.token = token;
        this.position = position;
    }

    @Override
    public final void run() {
        PlayerHolder wrapper = (PlayerHolder) this.holder.source;
        int flags = EventFlags.level;
        bm0 player = ((PlayerHolderImpl) wrapper).player;
        b70 listeners = player.listeners;
        i4 eventTime = listeners.createEventTime();
        listeners.sendEvent(eventTime, AnalyticsListener.EVENT_RENDERED_FIRST_FRAME, new ScopeCancel(eventTime, this.token, this.position));
        Object currentToken = this.token;
        // A reference comparison: a task whose token the player no longer awaits still reports
        // analytics but not the player event.
        if (player.pendingToken == currentToken) {
            player.eventDispatcher.dispatch(Player.EVENT_RENDERED_FIRST_FRAME, new ViewRefresher(29));
        }
    }
}
