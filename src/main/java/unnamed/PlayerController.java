/*
 * Builds and drives one player (bm0). The constructor sizes its buffers from the app's heap class,
 * wires the data-source, cached HLS, renderer, load-control and bandwidth-meter parts into it, and
 * hooks a PlaybackHelper and a MediaPlayerListener onto it. setMedia turns a URL plus a subtitle
 * list into an HLS or progressive media source and loads it. getTrackList and selectTrack walk the
 * tracks the same way, counting only supported tracks of one type, so an index from one is valid
 * in the other. release detaches and resets the helper, cancels its scope, and only then releases
 * the player.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PlayerController {
    /**
     * Cleared by setMedia just before the new source is handed to the player.
     */
    public boolean mediaPending;
    public final l81 dataSourceFactory;
    public final l81 cachedDataSourceFactory;
    public final m8 hlsFactory;
    public final bm0 player;
    public final PlaybackHelper playbackHelper;
    /**
     * The state and duration flows start at PlayerState.INITIAL and 0L, and each is also exposed
     * through its own bj2 wrapper.
     */
    public final o23 stateFlow;
    public final bj2 stateView;
    public final o23 durationFlow;
    public final bj2 durationView;
    public mu0 clock;
    public long pendingSeekMs;
    public boolean decoderRetried;

    public PlayerController(Context context) {
        m80 httpFactory = new m80();
        Package media3Package = ExoPlayer.class.getPackage();
        String implementationVersion;
        // Falls back to an empty version when ExoPlayer's package or its manifest implementation
        // version is null, so the text passed to qf2.i never holds null.
        if (media3Package == null || (implementationVersion = media3Package.getImplementationVersion()) == null) {
            implementationVersion = "";
        }
        httpFactory.j = qf2.i("Sample-Player/1.1 (Android Media3 ", implementationVersion, ")");
        // 15000 serves twice: as httpFactory's k and l values, and as the min buffer for heap
        // classes of 160 MB or less.
        int lowMinBufferMs = 15000;
        httpFactory.k = 15000;
        httpFactory.l = 15000;
        httpFactory.m = true;
        // The progressive path uses both factories: this one as upstream, and
        // cachedDataSourceFactory, built on top of it, inside the extractor factory.
        this.dataSourceFactory = new l81(context, httpFactory);
        cachedDataSourceFactory = new l81(this.dataSourceFactory);
        // HLS loads use this separate factory, which holds the MediaCache instance for this
        // context and a second l81 over the same httpFactory, so both paths share the HTTP
        // settings.
        m8 cacheFactory = new m8();
        cacheFactory.k = new p10(19);
        cacheFactory.j = MediaCache.Companion.getInstance(context);
        cacheFactory.l = new l81(context, httpFactory);
        cacheFactory.i = 2;
        this.hlsFactory = cacheFactory;
        Object systemService = context.getSystemService("activity");
        // getMemoryClass reports the per-app heap limit in MB; the tiers below are up to 160, 161
        // to 320, and above 320.
        int memoryClass = ((ActivityManager) systemService).getMemoryClass();
        // Buffer sizes grow with the heap the device grants the app
        int minBufferMs = memoryClass > 160 ? memoryClass <= 320 ? 30000 : 60000 : lowMinBufferMs;
        // Example: a heap class of 256 gives min 30000 ms, max 90000 ms and a 50331648-byte
        // target; exactly 160 still falls in the lowest tier, with 15000 ms, 40000 ms and 25165824
        // bytes.
        int maxBufferMs;
        if (memoryClass <= 160) {
            maxBufferMs = 40000;
        } else if (memoryClass <= 320) {
            maxBufferMs = 90000;
        } else {
            maxBufferMs = 180000;
        }
        int targetBufferBytes;
        if (memoryClass <= 160) {
            targetBufferBytes = 25165824;
        } else if (memoryClass <= 320) {
            targetBufferBytes = 50331648;
        } else {
            targetBufferBytes = 104857600;
        }
        h90.a(1000, 0, "bufferForPlaybackMs", "0");
        h90.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        // In every tier maxBufferMs exceeds minBufferMs (40000 over 15000, 90000 over 30000,
        // 180000 over 60000), and minBufferMs exceeds both 1000 and 2000, so the pairs passed here
        // always stand in that order.
        h90.a(minBufferMs, 1000, "minBufferMs", "bufferForPlaybackMs");
        h90.a(minBufferMs, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        h90.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        u60 allocator = new u60();
        // The 1000 and 2000 here are the same values named bufferForPlaybackMs and
        // bufferForPlaybackAfterRebufferMs in the calls above.
        h90 loadControl = new h90(allocator, minBufferMs, maxBufferMs, 1000, 2000, targetBufferBytes);
        u90 renderersFactory = new u90(context);
        renderersFactory.c = 1;
        renderersFactory.d = true;
        renderersFactory.e = true;
        Long unset = C.TIME_UNSET;
        Context applicationContext = context.getApplicationContext();
        // Only NETWORK_TYPE_UNKNOWN gets DefaultBandwidthMeter's default estimate; each of the
        // other seven listed network types maps to C.TIME_UNSET.
        HashMap<Integer, Long> initialBitrates = new HashMap<>(8);
        initialBitrates.put(C.NETWORK_TYPE_UNKNOWN, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE);
        initialBitrates.put(C.NETWORK_TYPE_WIFI, unset);
        initialBitrates.put(C.NETWORK_TYPE_2G, unset);
        initialBitrates.put(C.NETWORK_TYPE_3G, unset);
        initialBitrates.put(C.NETWORK_TYPE_4G, unset);
        initialBitrates.put(C.NETWORK_TYPE_5G_NSA, unset);
        initialBitrates.put(C.NETWORK_TYPE_5G_SA, unset);
        initialBitrates.put(C.NETWORK_TYPE_ETHERNET, unset);
        m70 bandwidthMeter = new m70(applicationContext, initialBitrates);
        ol0 builder = new ol0(context, new th(context, 2), new th(context, 3));
        // checkState throws IllegalStateException once builder.v is true, so every component must
        // be assigned before v is set and the player is built from this builder.
        Assertions.checkState(!builder.v);
        builder.c = new l90(3, renderersFactory);
        Assertions.checkState(!builder.v);
        builder.f = new l90(1, loadControl);
        Assertions.checkState(!builder.v);
        builder.g = new l90(2, bandwidthMeter);
        Assertions.checkState(!builder.v);
        builder.v = true;
        player = new bm0(builder);
        playbackHelper = new PlaybackHelper(bandwidthMeter);
        stateFlow = yh.j(PlayerState.INITIAL);
        stateView = new bj2(stateFlow);
        this.durationFlow = yh.j(0L);
        this.durationView = new bj2(this.durationFlow);
        clock = new zi1(6);
        this.pendingSeekMs = -1L;
        // Integer division by 1048576 gives whole MB for the log: 25165824 gives 24, 50331648
        // gives 48, 104857600 gives 100.
        int targetBufferMb = targetBufferBytes / 1048576;
        Log.i("Media3Player",
                qf2.m("heap=", memoryClass, "MB \u2192 buffer min=", minBufferMs, "ms max=").append(maxBufferMs).append("ms target=")
                .append(targetBufferMb).append("MB").toString());
        zt2 seekParameters = zt2.c;
        player.Y();
        // A null zt2.c falls back to zt2.d; the value is stored and passed on with code 5 only
        // when it differs from player.L, so an equal setting sends nothing.
        if (seekParameters == null) {
            seekParameters = zt2.d;
        }
        if (!player.L.equals(seekParameters)) {
            player.L = seekParameters;
            player.l.p.a(5, seekParameters).b();
        }
        oq1 analyticsListener = new oq1();
        b70 analyticsCollector = player.s;
        analyticsCollector.n.a(analyticsListener);
        bm0 attachedPlayer = playbackHelper.player;
        ol1 listeners = player.m;
        // Attach the helper to this player only once
        if (attachedPlayer == null) {
            playbackHelper.player = player;
            PlaybackHelperListener helperListener = new PlaybackHelperListener(playbackHelper, player);
            playbackHelper.playerListener = helperListener;
            listeners.a(helperListener);
            // The handler is built on the main looper and is stored with the bandwidth listener in
            // the new bk entry.
            Handler handler = new Handler(Looper.getMainLooper());
            rs bandwidthListener = new rs(17, playbackHelper);
            playbackHelper.bandwidthListener = bandwidthListener;
            ck dispatcher = bandwidthMeter.c;
            CopyOnWriteArrayList handlers = dispatcher.a;
            // Any entry already holding this listener is marked c = true and removed before the
            // new entry is added, so the listener is registered at most once; CopyOnWriteArrayList
            // iterates a snapshot, so removing inside the loop does not throw.
            for (bk entry : (CopyOnWriteArrayList<bk>) handlers) {
                if (entry.b == bandwidthListener) {
                    entry.c = true;
                    handlers.remove(entry);
                }
            }
            handlers.add(new bk(handler, bandwidthListener));
            SuspendTask2 monitor = new SuspendTask2(playbackHelper, null, 11);
            // The returned value is kept in helper.job, so release can pass it to d(null) and then
            // clear it.
            playbackHelper.job = nv.F(playbackHelper.scope, null, null, monitor, 3);
        }
        // Added on every construction, outside the one-time guard above, after the helper's own
        // listener.
        listeners.a(new MediaPlayerListener(this));
    }

    /**
     * Bit 2 of defaults replaces subtitles with EmptyList.INSTANCE, and bit 8 forces startMs to 0; defaults =
     * 10 does both. subtitles must be non-null unless bit 2 is set, and url and every subtitle url
     * must be non-null.
     */
    public static void setMedia(PlayerController controller, String url, List subtitles, long startMs, int defaults) {
        List subtitleList;
        if ((defaults & 2) != 0) {
            subtitleList = EmptyList.INSTANCE;
        } else {
            subtitleList = subtitles;
        }
        if ((defaults & 8) != 0) {
            startMs = 0L;
        }
        bm0 player = controller.player;
        Log.i("Media3Player", "setMedia url=" + url + " (+" + subtitleList.size() + " subs) startMs=" + startMs);
        // subtitleList is a List, so this is just its size; an empty list yields an ArrayList of
        // capacity 0.
        int capacity = CollectionsKt.collectionSizeOrDefault(subtitleList, 10);
        ArrayList subtitleConfigs = new ArrayList<>(capacity);
        for (SubtitleSource subtitle : (List<SubtitleSource>) subtitleList) {
            Uri subtitleUri = Uri.parse(subtitle.url);
            m8 subtitleBuilder = new m8();
            subtitleBuilder.j = subtitleUri;
            // Matching looks anywhere in the lowercased URL, query included, and .vtt is checked
            // first: "a.SRT" gives application/x-subrip, "b.ass" gives text/x-ssa, "c.vtt?x.srt"
            // gives text/vtt, and a URL with none of the four, or with both .srt and .ass, falls
            // to SubRip.
            String lowerUrl = subtitle.url.toLowerCase(Locale.ROOT);
            // MIME type from the file extension, SubRip when unknown
            subtitleBuilder.k = MimeTypes.normalizeMimeType(StringsKt.contains(lowerUrl, ".vtt", false) ? "text/vtt"
                    : StringsKt.contains(lowerUrl, ".srt", false) || !StringsKt.contains(lowerUrl, ".ass", false) && !StringsKt.contains(lowerUrl, ".ssa", false)
                    ? "application/x-subrip" : "text/x-ssa");
            // Every subtitle gets the same "es" in l and 128 in i, whatever its URL.
            subtitleBuilder.l = "es";
            subtitleBuilder.i = 128;
            subtitleConfigs.add(new rr1(subtitleBuilder));
        }
        qp0 clippingBuilder = new qp0();
        new xc1();
        List streamKeys = Collections.EMPTY_LIST;
        em2 emptyList = em2.m;
        mr1 liveBuilder = new mr1();
        pr1 requestMetadata = pr1.a;
        Uri uri = Uri.parse(url);
        q61 subtitleConfigList = q61.o(subtitleConfigs);
        // The subtitle configurations travel in the local configuration, together with the empty
        // stream-key list and C.TIME_UNSET.
        or1 localConfiguration = uri != null ? new or1(uri, null, null, streamKeys, subtitleConfigList, C.TIME_UNSET) : null;
        lr1 clippingConfiguration = new lr1(clippingBuilder);
        nr1 liveConfiguration = new nr1(liveBuilder);
        wr1 mediaMetadata = wr1.B;
        sr1 mediaItem = new sr1("", clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata);
        androidx.media3.exoplayer.source.MediaSource mediaSource;
        // Unlike the subtitle checks, this test is case-sensitive: "list.m3u8" uses hlsFactory,
        // while "LIST.M3U8" or a URL without .m3u8 goes to the progressive branch.
        if (StringsKt.contains(url, ".m3u8", false)) {
            m8 hlsDataSourceFactory = controller.hlsFactory;
            mediaSource = new HlsMediaSource.Factory(hlsDataSourceFactory).createMediaSource(mediaItem.a);
        } else {
            l81 upstreamFactory = controller.dataSourceFactory;
            l81 extractorSource = controller.cachedDataSourceFactory;
            rs extractorFactory = new rs(18, extractorSource);
            p10 loadErrorPolicy = new p10(9);
            // Each getClass call throws NullPointerException when mediaItem.b is null, so a media
            // item without a local configuration stops here.
            mediaItem.b.getClass();
            mediaItem.b.getClass();
            mediaItem.b.getClass();
            bh0 drmSessionManager = ch0.a;
            mediaSource = new uh2(mediaItem, upstreamFactory, extractorFactory, drmSessionManager, loadErrorPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
        }
        player.Y();
        // Before the new source goes in, the player's b0 is replaced by an i40 over the empty
        // em2.m list, and mediaPending is cleared.
        player.T(null);
        Object emptyCues = i40.b;
        em2 emptyCueList = em2.m;
        long positionUs = player.h0.s;
        player.b0 = new i40(emptyCueList);
        player.b();
        controller.mediaPending = false;
        // A positive startMs loads at item index 0 from that position, with the last argument
        // false; zero or a negative value, including a startMs forced to 0 by bit 8 of defaults,
        // passes C.INDEX_UNSET and C.TIME_UNSET with true. Example: startMs 90000 takes the first
        // branch, and -1 takes the second.
        if (startMs > 0L) {
            player.Y();
            List sources = Collections.singletonList(mediaSource);
            player.Y();
            player.M(sources, 0, startMs, false);
        } else {
            player.Y();
            List sources = Collections.singletonList(mediaSource);
            player.Y();
            player.Y();
            player.M(sources, C.INDEX_UNSET, C.TIME_UNSET, true);
        }
        player.C();
    }

    // Lists the supported audio tracks
    public final ArrayList getTrackList() {
        // Walks every track group of type 1 and numbers only the tracks for which group.a(i)
        // holds, counting on across groups from 0; selectTrack counts the same way, so a TrackInfo
        // index can be passed back as selectTrack(1, index).
        ad3 tracks = this.player.n();
        ArrayList list = new ArrayList<>();
        n61 iterator = tracks.a.listIterator(0);
        int index = 0;
        while (iterator.hasNext()) {
            zc3 group = (zc3) iterator.next();
            if (group.b.c == 1) {
                int length = group.a;
                for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                    if (group.a(trackIndex)) {
                        yt0 format = group.b.d[trackIndex];
                        String language = format.d;
                        String label = format.b;
                        // The label falls back to the language, then to one built from "Track "
                        // and the running index: the third counted track with neither gets one
                        // built from 2.
                        if (label == null) {
                            if (language == null) {
                                label = qf2.g("Track ", index);
                            } else {
                                label = language;
                            }
                        }
                        list.add(new TrackInfo(label, language, index));
                        index++;
                    }
                }
            }
        }
        // Empty when no group has type 1, or when none of its tracks pass group.a.
        return list;
    }

    public final void release() {
        // Tears down in order: the helper's job, its player listener, its bandwidth listener, its
        // counters and scope, and only then the player, so the helper's hooks are removed before
        // the player is released.
        PlaybackHelper helper = this.playbackHelper;
        rb1 job = helper.job;
        if (job != null) {
            job.d(null);
        }
        helper.job = null;
        PlaybackHelperListener helperListener = helper.playerListener;
        if (helperListener != null) {
            bm0 attachedPlayer = helper.player;
            if (attachedPlayer != null) {
                attachedPlayer.E(helperListener);
            }
        }
        helper.playerListener = null;
        rs bandwidthListener = helper.bandwidthListener;
        if (bandwidthListener != null) {
            CopyOnWriteArrayList handlers = helper.bandwidthMeter.c.a;
            // The same snapshot removal as in the constructor, so every entry holding this
            // listener is marked and dropped.
            for (bk entry : (CopyOnWriteArrayList<bk>) handlers) {
                if (entry.b == bandwidthListener) {
                    entry.c = true;
                    handlers.remove(entry);
                }
            }
        }
        helper.bandwidthListener = null;
        helper.player = null;
        // Samples and the byte and time totals return to empty and zero, state to 1, and estimate
        // to a new BandwidthEstimate.
        helper.samples.clear();
        helper.totalBytes = 0L;
        helper.totalTimeMs = 0L;
        helper.state = 1;
        helper.estimate = new BandwidthEstimate();
        // Cancelling helper.scope ends any coroutine still running in it, not just the one held in
        // job.
        CoroutineScopeKt.cancel(helper.scope, null);
        player.D();
    }

    /**
     * Returns false when trackIndex is negative or beyond the count of supported tracks of
     * trackType; the parameters do not change in that case.
     */
    public final boolean selectTrack(int trackType, int trackIndex) {
        bm0 player = this.player;
        ad3 tracks = player.n();
        n61 iterator = tracks.a.listIterator(0);
        int index = 0;
        while (iterator.hasNext()) {
            zc3 group = (zc3) iterator.next();
            if (group.b.c == trackType) {
                int length = group.a;
                for (int groupTrack = 0; groupTrack < length; groupTrack++) {
                    if (group.a(groupTrack)) {
                        if (index == trackIndex) {
                            // The override names this group's b with only the matched position;
                            // the new parameters are built from the current player.t(), then
                            // a(trackType), e(trackType, false) and the override are applied
                            // before R installs them.
                            uc3 override = new uc3(group.b, q61.s(groupTrack));
                            oa0 parameters = player.t();
                            na0 parametersBuilder = new na0(parameters);
                            parametersBuilder.a(trackType);
                            parametersBuilder.e(trackType, false);
                            parametersBuilder.c(override);
                            player.R(new oa0(parametersBuilder));
                            // Stops at the first match, so one call overrides one track.
                            return true;
                        }
                        index++;
                    }
                }
            }
        }
        return false;
    }

    // A negative index disables text tracks
    public final void selectSubtitle(int trackIndex) {
        // Only a negative index takes this path: it calls e(3, true) where selectTrack passes
        // false, and it adds no override. An index of 0 or more goes to selectTrack(3, index),
        // whose false result for a too-high index is ignored here.
        if (trackIndex < 0) {
            bm0 player = this.player;
            oa0 parameters = player.t();
            na0 parametersBuilder = new na0(parameters);
            parametersBuilder.a(3);
            parametersBuilder.e(3, true);
            player.R(new oa0(parametersBuilder));
            return;
        }
        selectTrack(3, trackIndex);
    }

    public final void setVolume(int percent) {
        // The percent is clamped to 0..100 before scaling: 150 gives 1.0, -5 gives 0.0, and 37
        // gives 0.37.
        float volume = RangesKt.coerceIn(percent, 0, 100) / 100.0F;
        bm0 player = this.player;
        player.Y();
        float clamped = Util.constrainValue(volume, 0.0F, 1.0F);
        // An unchanged volume returns early, so neither the a(32, ...) message nor the e(22, ...)
        // event is sent.
        if (player.Z == clamped) {
            return;
        }
        player.Z = clamped;
        player.l.p.a(32, clamped).b();
        player.m.e(22, new sl0(clamped));
    }
}
