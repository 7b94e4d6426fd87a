package unnamed;

import android.util.Log;

public final class MediaPlayerListener implements ra2 {
    public final PlayerController controller;

    public MediaPlayerListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void I(boolean isPlaying) {
        // Only reflect playing/paused while the player is in state 3.
        PlayerController c = controller;
        if (c.player.r() == 3) {
            c.stateFlow.i(null, isPlaying ? ReadyState2.INSTANCE : IdleState.INSTANCE);
        }
    }

    @Override
    public void b(nl0 error) {
        String message = "Media3 error: " + error.b()
                + " (" + error.getMessage() + ")";
        Log.w("Media3Player", message, error);
        PlayerController c = controller;
        int code = error.i;
        // One-shot silent retry for error code 4003.
        if (!c.decoderRetried && code == 4003) {
            c.decoderRetried = true;
            Log.i("Media3Player", "decoder crashed \u2192 silent prepare() retry (no setMedia, no seek)");
            // This failure reaches neither stateFlow nor clock.
            c.player.C();
            return;
        }
        c.stateFlow.i(null, new ErrorState2(message));
        c.clock.a(new ErrorEvent(message));
    }

    @Override
    public void e(
            int reason,
            sa2 oldPosition,
            sa2 newPosition) {
        long newPosMs = newPosition.f;
        // Labels are used only in the log line.
        String reasonLabel = switch (reason) {
            case 0  -> "AUTO_TRANSITION";
            case 1  -> "SEEK";
            case 2  -> "SEEK_ADJUSTMENT";
            case 3  -> "SKIP";
            case 4  -> "REMOVE";
            case 5  -> "INTERNAL";
            default -> "UNKNOWN(" + reason + ")";
        };
        Log.i("Media3Player", "positionDiscontinuity reason=" + reasonLabel
                + " old=" + oldPosition.f + "ms new=" + newPosMs + "ms");
        PlayerController c = controller;
        // A request over 5s that lands below a quarter of itself counts as collapsed.
        if (reason == 2) {
            long requested = c.pendingSeekMs;
            // Example: a 20000 ms request collapses if the position lands below 5000 ms; the -1
            // reset keeps it from firing twice.
            if (requested > 5000L && newPosMs < requested / 4) {
                Log.w("Media3Player",
                        "seek collapsed: requested=" + requested + "ms \u2192 adjusted=" + newPosMs + "ms \u2014 firing SeekCollapsed");
                long requestedMs = c.pendingSeekMs;
                c.pendingSeekMs = -1L;
                c.clock.a(new SeekCollapsedEvent(requestedMs));
            }
        }
    }

    @Override
    public void p(bm0 player, qa2 events) {
        long buffered = player.e();
        long pos = player.k();
        long ahead = buffered - pos;
        if (ahead < 0L) ahead = 0L;
        PlayerController c = controller;
        // durationFlow receives the buffered time ahead of the position, clamped at zero, on every call.
        c.durationFlow.i(null, ahead);
        // Publish the current position when event flag 11 is set.
        if (events.a.a.get(11)) {
            c.clock.a(new PositionEvent(player.k()));
        }
    }

    @Override
    public void y(int playbackState) {
        PlayerController c = controller;
        switch (playbackState) {
            case 1 -> {
                c.stateFlow.i(null, StoppedState.INSTANCE);
                // Stopping resets the buffered amount to zero; ready and ended leave it unchanged.
                c.durationFlow.i(null, 0L);
            }
            case 2 -> {
                // Buffered amount ahead of the position, clamped at zero.
                long liveRemaining = c.player.e() - c.player.k();
                if (liveRemaining < 0) liveRemaining = 0;
                // Scale the buffered milliseconds into a 0..99 percentage of one second.
                int percent = (int) (liveRemaining / 1_000.0f * 100f);
                percent = Math.max(0, Math.min(99, percent));
                c.stateFlow.i(null, new BufferingState2(percent));
                c.durationFlow.i(null, liveRemaining);
            }
            case 3 -> {
                c.stateFlow.i(null, ReadyState2.INSTANCE);
                c.clock.a(PlayingEvent.INSTANCE);
            }
            case 4 -> {
                c.stateFlow.i(null, EndedState.INSTANCE);
                c.clock.a(EndedEvent.INSTANCE);
            }
            default -> {}
        }
    }
}
