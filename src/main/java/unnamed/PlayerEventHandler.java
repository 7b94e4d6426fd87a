/*
 * Handles player callbacks for PlayerViewModel2 and its PlayerController, with kind selecting one
 * of four behaviours: kind 0 attaches the controller's playback helper as the view model's ABR
 * controller, kind 1 seeks to a position in seconds, kind 2 reacts to player events, and any other
 * kind starts a chosen media item. The Scope constructor does not keep the scope and fixes kind 3,
 * the media-item path. Seeking and error recovery either act on the local player directly or
 * launch a ResolvePlaybackJob in the view model's scope to resolve the session again from a given
 * second.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

import com.galvevan.tv.data.MediaItem;
import com.galvevan.tv.data.Session;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventHandler implements mu0 {
    public final int kind;
    public final PlayerViewModel2 viewModel;
    public final PlayerController controller;

    public PlayerEventHandler(Scope scope, PlayerViewModel2 playerViewModel2, PlayerController playerController) {
        this.kind = 3;
        this.viewModel = playerViewModel2;
        this.controller = playerController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerViewModel2 viewModel = this.viewModel;
                PlayerController playerController = this.controller;
                // getClass() on the argument and on the helper forces a NullPointerException on
                // null before anything is changed.
                androidx.compose.runtime.DisposableEffectScope abrAttachment = (androidx.compose.runtime.DisposableEffectScope) obj;
                abrAttachment.getClass();
                PlaybackHelper playbackHelper = playerController.playbackHelper;
                playbackHelper.getClass();
                // The helper is stored on the view model before its listener is set, and the value
                // returned is a ViewModelCallback over the same view model.
                viewModel.abrController = playbackHelper;
                playbackHelper.listener = new PlayerActionHandler(viewModel, 2);
                Log.i("[abr]", "ABR monitor attached to PlayerViewModel");
                return new ViewModelCallback(11, viewModel);
            case 1:
                Unit unit = Unit.INSTANCE;
                PlayerViewModel2 vm = this.viewModel;
                PlayerController controller = this.controller;
                double doubleValue = (Double) obj;
                // Local seeking applies only when the stream is neither HLS nor direct-stream;
                // those re-resolve the session instead. Seconds are clamped at zero and truncated
                // to milliseconds, for example 12.3456 s becomes 12345 ms, and a NaN input casts
                // to 0.
                if (!vm.isHls && !Intrinsics.areEqual(vm.method, "direct-stream")) {
                    double clampedSeconds = doubleValue < 0.0d ? 0.0d : doubleValue;
                    long ms = (long) (1000 * clampedSeconds);
                    long targetMs = ms >= 0 ? ms : 0L;
                    Log.i("Media3Player", "seekTo " + targetMs + "ms");
                    // The target is recorded on the controller before the seek is issued on the
                    // current window.
                    controller.pendingSeekMs = targetMs;
                    bm0 exoPlayerImpl = controller.player;
                    exoPlayerImpl.seekTo(exoPlayerImpl.getCurrentWindowIndex(), targetMs, false);
                    return unit;
                }
                Session session = vm.session;
                // Without a session a re-resolving seek does nothing.
                if (session != null) {
                    nv.F(ViewModelKt.getViewModelScope(vm), null, null, new ResolvePlaybackJob(session, vm, vm.sessionId, doubleValue, null, 2), 3);
                    return unit;
                }
                return unit;
            case 2:
                PlayerEvent playerEvent = (PlayerEvent) obj;
                PlayerViewModel2 viewModel2 = this.viewModel;
                PlayerController controller2 = this.controller;
                playerEvent.getClass();
                if (playerEvent instanceof ErrorEvent) {
                    Log.w("PlayerScreen", "libVLC error: ".concat(((ErrorEvent) playerEvent).message));
                    long currentPosition = controller2.player.getCurrentPosition();
                    long positionMs = currentPosition >= 0 ? currentPosition : 0L;
                    Session failedSession = viewModel2.session;
                    // castStarted marks that the one transcode fallback has been used; a second
                    // error, or one without a session, ends in an error state instead of another
                    // attempt.
                    if (failedSession == null || viewModel2.castStarted) {
                        Log.w("PlayerVM", "playback error with no fallback left \u2192 clean error");
                        viewModel2.playbackState.setValue(new SessionUnavailableException("No se pudo reproducir"));
                    } else {
                        // The resume point adds the stream offset to the player position. Example:
                        // 90500 ms with an offset of 600 s resumes at 690.5 s; a negative sum
                        // becomes 0.
                        double resumeSeconds = (positionMs / 1000.0d) + viewModel2.streamOffset;
                        if (resumeSeconds < 0.0d) {
                            resumeSeconds = 0.0d;
                        }
                        String fallbackSessionId = viewModel2.sessionId;
                        // The flag is set before the job is launched, so an error raised while it
                        // runs takes the error path.
                        viewModel2.castStarted = true;
                        Log.i("PlayerVM", "playback error → transcode fallback from " + resumeSeconds + "s");
                        nv.F(ViewModelKt.getViewModelScope(viewModel2), null, null, new ResolvePlaybackJob(failedSession, viewModel2, fallbackSessionId, resumeSeconds, null, 1), 3);
                    }
                } else if (playerEvent instanceof SeekCollapsedEvent) {
                    long collapsedMs = ((SeekCollapsedEvent) playerEvent).positionMs;
                    Log.i("PlayerScreen", "seek collapsed @ " + collapsedMs + "ms → reResolveFrom");
                    // The collapsed position is converted to seconds and re-resolved like a seek;
                    // nothing happens without a session.
                    double seconds = collapsedMs / 1000.0d;
                    Session session2 = viewModel2.session;
                    if (session2 != null) {
                        nv.F(ViewModelKt.getViewModelScope(viewModel2), null, null, new ResolvePlaybackJob(session2, viewModel2, viewModel2.sessionId, seconds, null, 2), 3);
                    }
                } else if (playerEvent instanceof PlaybackEndedEvent) {
                    PlaybackState episodeNavigation = viewModel2.playback.getValue();
                    // Auto-play needs a playback value carrying a non-null next episode id;
                    // otherwise the end is only logged, and other state or event types are
                    // ignored.
                    if (episodeNavigation instanceof ItemIdHolder) {
                        Number number = ((ItemIdHolder) episodeNavigation).nextEpisodeId;
                        if (number != null) {
                            long longValue = number.longValue();
                            Log.i("PlayerScreen", "playback ended → auto-play next episode " + longValue);
                            viewModel2.reset(longValue, true);
                        } else {
                            Log.i("PlayerScreen", "playback ended → no next episode (last/movie)");
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                MediaItem next = (MediaItem) obj;
                PlayerViewModel2 vm2 = this.viewModel;
                PlayerController controller3 = this.controller;
                next.getClass();
                Log.i("PlayerScreen", "post-play: lanzando " + next.getDisplayTitle() + " (id=" + next.getId() + ")");
                try {
                    // A volume failure is ignored so the next item still loads; the view model is
                    // then reset to that item's id.
                    controller3.setVolume(100);
                } catch (Throwable ignored) {
                }
                vm2.reset(next.getId(), true);
                return Unit.INSTANCE;
        }
    }

    public PlayerEventHandler(PlayerViewModel2 playerViewModel2, PlayerController playerController, int kind) {
        this.kind = kind;
        this.viewModel = playerViewModel2;
        this.controller = playerController;
    }
}
