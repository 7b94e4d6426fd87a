/*
 * Handles a back action for the player's post-play view. It hides post-play, marks the screen
 * dismissed, sets the player volume to 100 and returns Unit. Both constructors keep the same three
 * references. The four-argument form takes a Scope it does not store and selects kind 1, which
 * writes its log line after the reset instead of before it.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;

public final class BackPressHandler implements ku0 {

    /**
     * Fixed by the constructor used: 0 for the three-argument form, 1 for the form that takes a
     * Scope.
     */
    public final int kind;
    public final wx1 postPlayState;
    public final wx1 dismissState;
    public final PlayerController player;

    public BackPressHandler(wx1 postPlayState, wx1 dismissState, PlayerController player) {
        this.kind = 0;
        this.postPlayState = postPlayState;
        this.dismissState = dismissState;
        this.player = player;
    }

    public BackPressHandler(Scope scope, wx1 postPlayState, wx1 dismissState, PlayerController player) {
        this.kind = 1;
        this.postPlayState = postPlayState;
        this.dismissState = dismissState;
        this.player = player;
    }

    @Override // unnamed.OnSwitchedCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                Log.i("PlayerScreen", "BACK pressed con showPostPlay=true \u2192 dismiss");
                postPlayState.setValue(Boolean.FALSE);
                dismissState.setValue(Boolean.TRUE);
                // Any Throwable here is swallowed, and invoke still returns Unit.INSTANCE.
                try {
                    player.setVolume(100);
                    return Unit.INSTANCE;
                } catch (Throwable unused) {
                    return Unit.INSTANCE;
                }

            // Same reset as kind 0. A failing setVolume is ignored, and the log line is still
            // written after it.
            default:
                postPlayState.setValue(Boolean.FALSE);
                dismissState.setValue(Boolean.TRUE);
                try {
                    player.setVolume(100);
                } catch (Throwable unused) {
                }
                Log.i("PlayerScreen", "post-play dismissed by Volver button");
                return Unit.INSTANCE;
        }
    }
}
