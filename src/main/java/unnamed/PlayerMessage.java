/*
 * Message object handed to an ExoPlayerImplInternal. send marks the message as sent and then,
 * holding the internal player's lock, posts it to the player's handler. If the player is released
 * or its playback thread has died, send instead logs a warning and calls markAsProcessed(false).
 * markAsProcessed wakes every thread waiting on this message's monitor.
 */
package unnamed;

import android.os.Looper;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

public final class PlayerMessage {
    public int type;
    public Object payload;
    public boolean isSent;
    public final ExoPlayerImplInternal sender;
    public final androidx.media3.exoplayer.PlayerMessage.Target target;
    public final Looper looper;

    public PlayerMessage(ExoPlayerImplInternal sender, androidx.media3.exoplayer.PlayerMessage.Target target, Timeline timeline, int mediaItemIndex, Looper looper) {
        this.sender = sender;
        this.target = target;
        this.looper = looper;
    }

    public final synchronized void markAsProcessed(boolean isDelivered) {
        notifyAll();
    }

    // Hands the message to the playback thread, or drops it if the player is already released.
    public final void send() {
        // A second call to send fails here with IllegalStateException, since isSent is set before
        // the release check and is never cleared.
        Assertions.checkState(!this.isSent);
        this.isSent = true;
        ExoPlayerImplInternal internal = this.sender;
        synchronized (internal) {
            if (internal.released || !internal.playbackLooper.getThread().isAlive()) {
                Log.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
                markAsProcessed(false);
                return;
            }
            internal.handler.obtainMessage(14, this).sendToTarget();
        }
    }
}
