/*
 * Handles one of two callbacks over a shared controller, view model and item, chosen by which
 * constructor built it. Kind 0 handles a Compose disposable-effect scope: it installs a
 * PlayerEventHandler as the controller's clock and returns a PlayerDisposeHandle for the item id.
 * Kind 1 handles a manual audio pick given as an Integer ordinal. For a non-HLS URL it first
 * switches the track on the player directly. If the ordinal differs from the view model's index,
 * it then updates the view model's audio state and, for HLS, resolves playback again from the
 * current position.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import com.galvevan.tv.data.Session;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AudioTrackPickHandler implements mu0 {
    /**
     * Set to 0 by the constructor taking the controller first and to 1 by the one taking the item
     * first.
     */
    public final int kind;
    public final ItemIdHolder item;
    public final PlayerController controller;
    public final PlayerViewModel2 viewModel;

    public AudioTrackPickHandler(PlayerController playerController, ItemIdHolder itemIdHolder, PlayerViewModel2 playerViewModel2) {
        kind = 0;
        this.controller = playerController;
        this.item = itemIdHolder;
        this.viewModel = playerViewModel2;
    }

    @Override // unnamed.Clock
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
                PlayerController controller = this.controller;
                PlayerViewModel2 playerViewModel2 = this.viewModel;
                // Set when the effect starts; the returned handle gets the same controller and
                // view model plus the item id.
                controller.clock = new PlayerEventHandler(playerViewModel2, controller, 2);
                return new PlayerDisposeHandle(controller, playerViewModel2, this.item.id);
            }
            default: {
                Integer index = (Integer) obj;
                PlayerViewModel2 viewModel = this.viewModel;
                PlayerController controller2 = this.controller;
                int target = index;
                String path = this.item.url;
                // Non-HLS streams switch the audio track directly on the player.
                if (!StringsKt.contains(path, ".m3u8", false)) {
                    // Maps the UI ordinal to a player track id using the view model's audio track
                    // list; a null id skips the switch, and the log line appears only when
                    // selectTrack reports success.
                    Integer underlying = TrackSelectionUi.resolveAudioTrackId(controller2, viewModel.audioTracks, target);
                    if (underlying != null && controller2.selectTrack(1, underlying)) {
                        Log.i("PlayerScreen", "manual audio pick: ordinal " + target + " → trackId " + underlying);
                    }
                }
                o23 eventChannel = viewModel.audioIndexState;
                // Re-picking the current ordinal changes no state and starts no reload, although a
                // direct non-HLS switch above has already run.
                if (target != ((Number) eventChannel.getValue()).intValue()) {
                    eventChannel.i(null, index);
                    viewModel.selectedAudioIndex = index;
                    Log.i("PlayerVM", "manual audio pick → ordinal " + target + " (isHls=" + viewModel.isHls + ")");
                    if (viewModel.isHls) {
                        Session session = viewModel.session;
                        if (session != null) {
                            double offset = viewModel.streamOffset;
                            // Seconds including the stream offset, floored at zero; e.g.
                            // positionMillis 12500 with offset -20.0 gives -7.5, which becomes
                            // 0.0.
                            double pos = (viewModel.positionMillis / 1000.0d) + offset;
                            if (pos < 0.0d) {
                                pos = 0.0d;
                            }
                            // Without a session nothing is relaunched.
                            nv.F(ViewModelKt.getViewModelScope(viewModel), null, null, new ResolvePlaybackJob(session, viewModel, viewModel.sessionId, pos, null, 0), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AudioTrackPickHandler(ItemIdHolder itemIdHolder, PlayerController playerController, PlayerViewModel2 playerViewModel2) {
        kind = 1;
        this.item = itemIdHolder;
        this.controller = playerController;
        this.viewModel = playerViewModel2;
    }
}
