package unnamed;

import com.galvevan.tv.data.GalvevanApi;

/**
 * Continuation of {@link PlayerViewModel2#downgradeQuality}; the fields hold
 * the locals that live across suspension points.
 */
public final class PlaybackContinuation extends SuspendCallback {
    public double scaleFactor;
    public Object result;
    public final PlayerViewModel2 playerViewModel;
    public GalvevanApi api;
    public long elapsedMillis;
    public PlaybackHelper sourceState;
    public double offset;
    public Integer cachedIndex;
    /**
     * The rest of the bits are kept as they are; only the sign bit is set on resume.
     */
    public int resumeFlags; // sign bit marks a resumed call
    public PlaybackContinuation(PlayerViewModel2 viewModel, SuspendCallback completion) {
        super(completion);
        playerViewModel = viewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells downgradeQuality that this call resumes a suspended run
        // rather than starting one.
        resumeFlags |= Integer.MIN_VALUE;
        // The continuation passes itself, so the saved fields are restored inside
        // downgradeQuality.
        return PlayerViewModel2.downgradeQuality(playerViewModel, null, this);
    }

}
