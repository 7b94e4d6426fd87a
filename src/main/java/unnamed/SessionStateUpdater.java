/*
 * Function object whose mode selects one of three updates on a PlaybackSession. Mode 0 tries to
 * build an fa3 entry from the session's current L0 snapshot, adds it to the given list and reports
 * whether it did. Mode 1 records the string from a MediaKey's j field in the session's
 * SessionState, creating that state with a new PlaybackSnapshot on first use. Any other mode sets
 * the state's c flag. Modes other than 0 then call the same three static helpers on the session.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStateUpdater implements Clock {
    public final int mode;
    public final PlaybackSession owner;

    public SessionStateUpdater(PlaybackSession owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // unnamed.Clock
    public final Object invoke(Object obj) {
        int i = mode;

        PlaybackSession session = owner;

        switch (i) {
            case 0: {
                List list = (List) obj;
                PlaybackSnapshot snapshot = session.L0();
                MediaSettings settings = MediaSettings.e(session.x, tv.h, 0L, null, 0L, 0, 0L, 16777214);
                ae1 direction = snapshot.o;
                fa3 entry;
                // An entry is built only when the snapshot's o, i, j and n are all set. If any is
                // null, the list is left unchanged and FALSE is returned.
                if (direction != null) {
                    wb0 density = snapshot.i;
                    if (density != null) {
                        MediaKey key = new MediaKey(snapshot.a);
                        if (snapshot.j != null && snapshot.n != null) {
                            // Clears bits 2 through 32 of p and keeps the rest. Example:
                            // 0x100000007 becomes 0x3.
                            long bounds = snapshot.p & ~0x1fffffffcL;
                            // The same empty list is shared by ea3 and o3.
                            List emptyList = EmptyList.INSTANCE;
                            ea3 input = new ea3(key, settings, emptyList, snapshot.f, snapshot.e, snapshot.d, density, direction, snapshot.c, bounds);
                            o3 measured = new o3(key, settings, emptyList, density, snapshot.c);
                            lw1 layout = new lw1(measured, bounds, snapshot.f, snapshot.d);
                            entry = new fa3(input, layout, snapshot.l);
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }

                if (entry != null) {
                    list.add(entry);
                }
                if (entry == null) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }

            case 1:
                String str = ((MediaKey) obj).j;
                SessionState sessionState2 = session.G;
                if (sessionState2 != null) {
                    // An unchanged string leaves the snapshot as it is, though the helpers below
                    // still run and TRUE is returned.
                    if (!Intrinsics.areEqual(str, sessionState2.b)) {
                        sessionState2.b = str;
                        PlaybackSnapshot playbackSnapshot = sessionState2.d;
                        // On a change, the existing snapshot is updated in place from the
                        // session's current x, y, z, A, B and C. Then s is shifted left two bits
                        // with bit 1 set before c() is called. Example: s 1 becomes 6.
                        if (playbackSnapshot != null) {
                            MediaSettings mediaSettings = session.x;
                            Renderer renderer = session.y;
                            int styleMode = session.z;
                            boolean styleFlag = session.A;
                            int upperCount = session.B;
                            int lowerCount = session.C;
                            playbackSnapshot.a = str;
                            playbackSnapshot.b = mediaSettings;
                            playbackSnapshot.c = renderer;
                            playbackSnapshot.d = styleMode;
                            playbackSnapshot.e = styleFlag;
                            playbackSnapshot.f = upperCount;
                            playbackSnapshot.g = lowerCount;
                            playbackSnapshot.s = (playbackSnapshot.s << 2) | 2;
                            playbackSnapshot.c();
                        }
                    }
                } else {
                    // First use: builds the state from session.w and the new string. Its snapshot
                    // comes from the same session fields and gets the i value of the current L0
                    // snapshot through d.
                    String str2 = session.w;
                    SessionState sessionState3 = new SessionState(str2, str);
                    MediaSettings mediaSettings2 = session.x;
                    Renderer renderer2 = session.y;
                    int styleMode2 = session.z;
                    boolean styleFlag2 = session.A;
                    int upperCount2 = session.B;
                    int lowerCount2 = session.C;
                    PlaybackSnapshot playbackSnapshot2 = new PlaybackSnapshot(str, mediaSettings2, renderer2, styleMode2, styleFlag2, upperCount2, lowerCount2);
                    playbackSnapshot2.d(session.L0().i);
                    sessionState3.d = playbackSnapshot2;
                    session.G = sessionState3;
                }
                // These three calls run on every mode-1 call, whether or not the string changed.
                j91.x(session);
                w71.G(session);
                CoroutineScopes.G(session);
                return Boolean.TRUE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SessionState sessionState4 = session.G;
                // With no SessionState yet, the flag is not stored, FALSE is returned and the
                // helpers are skipped.
                if (sessionState4 == null) {
                    return Boolean.FALSE;
                }
                sessionState4.c = booleanValue;
                j91.x(session);
                w71.G(session);
                CoroutineScopes.G(session);
                return Boolean.TRUE;
        }
    }
}
