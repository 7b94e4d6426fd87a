/*
 * Holds the state that lets a suspended resolvePlayback call in PlayerViewModel2 pick up where it
 * stopped, with label recording the resume point. invokeSuspend stores the resumed result, sets
 * the top bit of label, and calls resolvePlayback again with this object as its continuation, so
 * the call resumes from the values kept in these fields.
 */
package unnamed;

import com.galvevan.tv.data.GalvevanApi;
import com.galvevan.tv.data.PlaybackResponse;

public final class PlaybackContinuation2 extends SuspendCallback {
    // Locals kept across the suspension points of resolvePlayback.
    public GalvevanApi api;
    public Double savedDouble;
    public Integer savedInteger;
    public PlaybackResponse response;
    public String savedString;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public double firstValue;
    public double secondValue;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public Object result;
    public int label;
    public final PlayerViewModel2 this$0;

    public PlaybackContinuation2(PlayerViewModel2 playerViewModel2, SuspendCallback completion) {
        super(completion);
        this.this$0 = playerViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePlayback(null, null, false, 0.0d, null, this);
    }
}
