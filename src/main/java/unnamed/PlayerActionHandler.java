/*
 * Routes one incoming value to a PlayerViewModel2 action chosen by kind. Kind 0 launches a
 * SuspendTask for a String id. Kind 1 stores a subtitle index and logs it. Any other kind launches
 * an AbrProbeTask for a BandwidthSample. Both launches go through nv.F with the view model's
 * scope, and every path returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

import android.util.Log;

/**
 * One-argument callbacks bound to a {@link PlayerViewModel2}; {@code kind}
 * selects the action.
 */
public final class PlayerActionHandler implements mu0 {
    public final PlayerViewModel2 viewModel;
    public final int kind;

    public PlayerActionHandler(PlayerViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object channel) {
        Unit unit = Unit.INSTANCE;
        PlayerViewModel2 vm = viewModel;
        switch (kind) {
            case 0: {
                String featureId = (String) channel;
                // getClass throws NullPointerException for a null id before anything is launched.
                featureId.getClass();
                nv.F(
                        ViewModelKt.getViewModelScope(vm),
                        null, null,
                        new SuspendTask(vm, featureId, 11), 3);
                return unit;
            }
            case 1: {
                Integer index = (Integer) channel;
                // Unboxing here throws on a null index; the boxed value itself is what gets stored
                // below.
                int id = index;
                // A negative index turns subtitles off.
                o23 subtitleState = vm.subtitleIndexState;
                subtitleState.i(null, index);
                Log.i("PlayerVM", "manual subtitle pick → " + ((id < 0) ? "off" : qf2.g("index ", id)));
                return unit;
            }
            default: {
                BandwidthSample q = (BandwidthSample) channel;
                // Same null check as in kind 0, applied to the sample.
                q.getClass();
                nv.F(
                        ViewModelKt.getViewModelScope(vm),
                        null, null,
                        new AbrProbeTask(vm, q, null, 25), 3);
                return unit;
            }
        }
    }
}
