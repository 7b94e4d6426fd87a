/*
 * Coroutine lambda class with three behaviours selected by label. Label 0 hands a SuspendInvoker
 * and an AbrProbeTask to nv.F with the coroutine scope and returns the second call's result. Label
 * 1 applies the chosen audio track through the PlayerController and logs how the ordinal was
 * mapped. Label 2 shows or hides post-play flags by comparing the playback position with a credits
 * start time. create copies the captured values into a fresh instance, invoke runs that copy, and
 * invokeSuspend does the work without suspending.
 */
package unnamed;

import android.util.Log;

import com.galvevan.tv.data.ResolvedAudioTrack;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlayerCoroutine2 extends o53 implements SuspendFunction2 {
    /**
     * 0, 1 or 2; it picks the branch in create, invoke and invokeSuspend, and any value other than
     * 0 or 1 behaves as 2.
     */
    public final int label;
    /**
     * For label 0 this is the coroutine scope set by create; for label 1 the ItemIdHolder whose
     * url is checked; for label 2 the credits start as a Double, which may be null.
     */
    public Object scope;
    /**
     * These four fields hold different types per label. For label 1 they are the controller, view
     * model, player state and selected index. For label 2 they are a gating boolean, the position,
     * the post-play flag and a second flag. For label 0 they are the node, coordinates, rect
     * source and task.
     */
    public final Object trackSource;
    public final Object trackList;
    public final Object stateFlow;
    public final Object positionFlow;

    public PlayerCoroutine2(Object scope, Object trackSource, Object trackList, wx1 stateFlow, wx1 positionFlow, d20 completion, int label) {
        super(2, completion);
        this.label = label;
        this.scope = scope;
        this.trackSource = trackSource;
        this.trackList = trackList;
        this.stateFlow = stateFlow;
        this.positionFlow = positionFlow;
    }

    /**
     * Label 0 constructor; scope stays null here until create sets it on the copy.
     */
    public PlayerCoroutine2(BringIntoViewNode source, ChildCoordinates config, RectSource params, DispatchTask task, d20 completion) {
        super(2, completion);
        this.label = 0;
        this.trackSource = source;
        this.trackList = config;
        this.stateFlow = params;
        this.positionFlow = task;
    }

    @Override
    public final d20 create(Object value, d20 completion) {
        int variant = this.label;
        Object positionFlow = this.positionFlow;
        Object stateFlow = this.stateFlow;
        Object trackList = this.trackList;
        Object trackSource = this.trackSource;
        switch (variant) {
            case 0: {
                PlayerCoroutine2 coroutine = new PlayerCoroutine2((BringIntoViewNode) trackSource, (ChildCoordinates) trackList, (RectSource) stateFlow, (DispatchTask) positionFlow, completion);
                coroutine.scope = value;
                return coroutine;
            }
            case 1:
                // Labels 1 and 2 carry the captured scope over and ignore the value passed to
                // create.
                return new PlayerCoroutine2((ItemIdHolder) this.scope, (PlayerController) trackSource, (PlayerViewModel2) trackList, (wx1) stateFlow, (wx1) positionFlow, completion, 1);
            default:
                return new PlayerCoroutine2((Double) this.scope, (wx1) trackSource, (PositionState) trackList, (wx1) stateFlow, (wx1) positionFlow, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int variant = this.label;
        Object unit = Unit.INSTANCE;
        q30 coroutineScope = (q30) scopeArg;
        d20 continuation = (d20) completionArg;
        switch (variant) {
            case 0:
                // Only label 0 returns invokeSuspend's result; labels 1 and 2 always return Unit.
                // Each call works on a fresh copy, so this instance's fields are never changed.
                return ((PlayerCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                ((PlayerCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((PlayerCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.label;
        Object unit = Unit.INSTANCE;
        int reached = 1;
        int index = 0;
        Object positionFlow = this.positionFlow;
        Object trackList = this.trackList;
        Object trackSource = this.trackSource;
        Object stateFlow = this.stateFlow;
        switch (variant) {
            case 0: {
                e91.B(result);
                q30 coroutineScope = (q30) this.scope;
                BringIntoViewNode source = (BringIntoViewNode) trackSource;
                nv.F(coroutineScope, null, null, new SuspendInvoker(source, (ChildCoordinates) trackList, (RectSource) stateFlow, null, 3), 3);
                return nv.F(coroutineScope, null, null, new AbrProbeTask(source, (DispatchTask) positionFlow, null, 7), 3);
            }
            case 1: {
                PlayerViewModel2 viewModel = (PlayerViewModel2) trackList;
                wx1 selectedTrack = (wx1) positionFlow;
                PlayerController controller = (PlayerController) trackSource;
                e91.B(result);
                // libVLC applies the audio track itself only for non-HLS streams
                if (((wx1) stateFlow).getValue() instanceof ReadyState2 && !StringsKt.endsWith(((ItemIdHolder) this.scope).url, ".m3u8", false)) {
                    // Maps the selected ordinal to the player's own track id; a null id skips both
                    // selection and logging.
                    Integer num = TrackSelectionUi.resolveAudioTrackId(controller, viewModel.audioTracks, ((Number) selectedTrack.getValue()).intValue());
                    if (num != null) {
                        int playerTrackId = num;
                        // The log is written only when selectTrack(1, id) returns true.
                        if (controller.selectTrack(1, playerTrackId)) {
                            int ordinal = ((Number) selectedTrack.getValue()).intValue();
                            List tracks = viewModel.audioTracks;
                            // getOrNull gives null for an ordinal outside the list, and serverLang
                            // is then logged as null.
                            ResolvedAudioTrack track = (ResolvedAudioTrack) CollectionsKt.getOrNull(tracks, ((Number) selectedTrack.getValue()).intValue());
                            String serverLang = track != null ? track.getLanguage() : null;
                            ArrayList list = controller.getTrackList();
                            List playerLangs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            int size = list.size();
                            while (index < size) {
                                Object entry = list.get(index);
                                index++;
                                playerLangs.add(((TrackInfo) entry).language);
                            }
                            Log.i("PlayerScreen", LogMessages.build("audio track applied: ordinal ", ordinal, " → libVLC id ", playerTrackId, " (serverLang=").append(serverLang).append(" playerLangs=").append(playerLangs).append(")").toString());
                        }
                    }
                }
                return unit;
            }
            default: {
                wx1 postPlayVisible = (wx1) stateFlow;
                e91.B(result);
                // Nothing happens while this first boolean state is true, or when no credits start
                // is known.
                if (!((Boolean) ((wx1) trackSource).getValue()).booleanValue()) {
                    Double creditsStart = (Double) this.scope;
                    if (creditsStart != null) {
                        double doubleValue = creditsStart;
                        double positionSeconds = ((PositionState) trackList).f() / 1000.0;
                        // The position is f() divided by 1000: with credits at 5400.0, an f() of
                        // 5401000 gives 5401.0 and reached stays 1.
                        if (!(positionSeconds >= doubleValue)) {
                            reached = 0;
                        }
                        // Both flags are set only on the change from hidden to shown, so the log
                        // line is written once per crossing.
                        if (reached != 0 && !TrackSelectionUi.isStateTrue(postPlayVisible)) {
                            Boolean bool = Boolean.TRUE;
                            postPlayVisible.setValue(bool);
                            ((wx1) positionFlow).setValue(bool);
                            Log.i("PlayerScreen", "post-play triggered at " + ((int) positionSeconds) + "s (movieCreditsStart " + ((int) doubleValue) + "s)");
                        } else if (reached == 0 && TrackSelectionUi.isStateTrue(postPlayVisible) && doubleValue - positionSeconds > 5.0d) {
                            postPlayVisible.setValue(Boolean.FALSE);
                            Log.i("PlayerScreen", "post-play hidden — user seeked back to " + ((int) positionSeconds) + "s");
                        }
                    }
                }
                return unit;
            }
        }
    }
}
