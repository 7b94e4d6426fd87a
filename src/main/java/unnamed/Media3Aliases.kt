package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.SparseBooleanArray
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.DefaultExtractorsFactory
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Media3 under its short names (PlayerController, MediaPlayerListener, ChannelScreensKt). The Java code
 * holds inlined bodies of ExoPlayer.Builder, ExoPlayerImpl and MediaItem.Builder, which write
 * their fields; each class here keeps those fields and hands them to the real builder or player
 * where they take effect. Fields of ExoPlayerImpl's internals that the real player keeps itself
 * (cue group, playback info, listener events) are placeholders only.
 */

/** DefaultHttpDataSource.Factory: j user agent, k/l connect/read timeouts, m cross-protocol redirects. */
class m80 : DataSource.Factory {
    @JvmField var j: String? = null
    @JvmField var k = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS
    @JvmField var l = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
    @JvmField var m = false
    @JvmField var keepPostFor302 = false
    @JvmField var headers: Map<String, String> = emptyMap()
    /** The setters under their short names (their constant arguments are fixed). */
    fun e() { m = true }
    fun b() { k = 8000 }
    fun d() { l = 8000 }
    fun a() { keepPostFor302 = false }
    fun c(headers: Map<String, String>) { this.headers = headers }
    override fun createDataSource() = DefaultHttpDataSource.Factory().setUserAgent(j).setConnectTimeoutMs(k)
        .setReadTimeoutMs(l).setAllowCrossProtocolRedirects(m).setKeepPostFor302Redirects(keepPostFor302)
        .setDefaultRequestProperties(headers).createDataSource()
}

/** DefaultDataSource.Factory over [upstream]; the one-argument form is the same factory again. */
class l81 private constructor(private val factory: DataSource.Factory) : DataSource.Factory by factory {
    constructor(context: Context, upstream: DataSource.Factory) : this(DefaultDataSource.Factory(context, upstream))
    constructor(other: l81) : this(other.factory)
}

/**
 * Builder fields held in one class: as CacheDataSource.Factory (i flags, j cache, l upstream
 * factory) and as MediaItem.SubtitleConfiguration.Builder (j uri, k MIME type, l language, i role flags).
 */
class m8 : DataSource.Factory {
    @JvmField var i = 0
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    override fun createDataSource() = CacheDataSource.Factory().setCache(j as Cache)
        .setUpstreamDataSourceFactory(l as DataSource.Factory).setFlags(i).createDataSource()
}

/** MediaItem.SubtitleConfiguration built from an [m8]. */
open class rr1(b: m8) {
    @JvmField val real: MediaItem.SubtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(b.j as Uri)
        .setMimeType(b.k as String?).setLanguage(b.l as String?).setRoleFlags(b.i).build()
}

/** Library lambdas by kind: 9 the default load-error policy, 19 the default cache key. */
class p10(@JvmField val kind: Int)

/** The app's one media cache (SimpleCache in the cache folder). */
class MediaCache private constructor() {
    companion object {
        private var cache: SimpleCache? = null
        @JvmStatic @Synchronized fun getInstance(context: Context): SimpleCache = cache
            ?: SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(256L shl 20),
                StandaloneDatabaseProvider(context)).also { cache = it }
    }
}

/** DefaultAllocator. */
class u60 { @JvmField val real = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE) }

/** DefaultLoadControl with its buffer durations (ms) and target buffer bytes. */
class h90(allocator: u60, minMs: Int, maxMs: Int, playMs: Int, rebufferMs: Int, targetBytes: Int) {
    @JvmField val real: DefaultLoadControl = DefaultLoadControl.Builder().setAllocator(allocator.real)
        .setBufferDurationsMs(minMs, maxMs, playMs, rebufferMs).setTargetBufferBytes(targetBytes).build()
    companion object {
        /** assertGreaterOrEqual. */
        @JvmStatic fun a(value: Int, bound: Int, name: String, boundName: String) =
            Assertions.checkArgument(value >= bound, "$name cannot be less than $boundName")
    }
}

/** DefaultRenderersFactory; c extension renderer mode, d decoder fallback, e as the original sets it. */
class u90(context: Context) : DefaultRenderersFactory(context) {
    @JvmField var c = EXTENSION_RENDERER_MODE_OFF
    @JvmField var d = false
    @JvmField var e = false
    /** setEnableDecoderFallback(true). */
    fun c() { d = true }
    override fun createRenderers(
        h: Handler, v: androidx.media3.exoplayer.video.VideoRendererEventListener, a: androidx.media3.exoplayer.audio.AudioRendererEventListener,
        t: androidx.media3.exoplayer.text.TextOutput, m: androidx.media3.exoplayer.metadata.MetadataOutput,
    ): Array<androidx.media3.exoplayer.Renderer> {
        setExtensionRendererMode(c); setEnableDecoderFallback(d)
        return super.createRenderers(h, v, a, t, m)
    }
}

/** DefaultBandwidthMeter with initial estimates by network type; c its listener list. */
class m70(context: Context, initial: Map<Int, Long>) {
    @JvmField val real: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).apply {
        initial.forEach { (type, bitrate) -> if (bitrate != C.TIME_UNSET) setInitialBitrateEstimate(type, bitrate) }
    }.build()
    @JvmField val c = ck(real)
}

/** The meter's listeners; entries added and removed here are the meter's listeners. */
class ck(meter: DefaultBandwidthMeter) {
    @JvmField val a: CopyOnWriteArrayList<bk> = object : CopyOnWriteArrayList<bk>() {
        override fun add(element: bk): Boolean = super.add(element).also { meter.addEventListener(element.a, element.b) }
        override fun remove(element: bk): Boolean = super.remove(element).also { meter.removeEventListener(element.b) }
    }
}

/** One listener entry of [ck]: its handler, the listener and the released flag. */
class bk(@JvmField val a: Handler, @JvmField val b: BandwidthMeter.EventListener) { @JvmField var c = false }

/** Suppliers of the builder: the object given (the real meter or load control of [m70] and [h90]). */
class l90(@JvmField val kind: Int, private val value: Any) { fun get(): Any = when (value) { is m70 -> value.real; is h90 -> value.real; else -> value } }

/** The builder's default suppliers: 2 renderers factory, 3 media source factory. */
class th(private val context: Context, @JvmField val kind: Int)

/** ExoPlayer.Builder: c renderers, f load control, g bandwidth meter (suppliers), v built. */
class ol0(@JvmField val context: Context, @JvmField var c: Any?, @JvmField var d: Any?) {
    constructor(context: Context, renderers: RenderersFactory) : this(context, l90(3, renderers), th(context, 3))
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var v = false
    private var sources: MediaSource.Factory? = null
    private var liveSpeed: androidx.media3.exoplayer.LivePlaybackSpeedControl? = null
    /** setMediaSourceFactory, setLivePlaybackSpeedControl. */
    fun b(factory: o90) { sources = factory.factory }
    fun a(control: f90) { liveSpeed = control.control }
    internal fun build(): ExoPlayer = ExoPlayer.Builder(context).apply {
        sources?.let { setMediaSourceFactory(it) }
        liveSpeed?.let { setLivePlaybackSpeedControl(it) }
        (c as? l90)?.let { setRenderersFactory(it.get() as RenderersFactory) }
        (f as? l90)?.let { setLoadControl(it.get() as LoadControl) }
        (g as? l90)?.let { setBandwidthMeter(it.get() as BandwidthMeter) }
    }.build()
}

/** ExoPlayerImpl: the real player, with the fields and internal calls its inlined code uses. */
class bm0 private constructor(@JvmField val exo: ExoPlayer) : ExoPlayer by exo {
    constructor(builder: ol0) : this(builder.build())
    init { owners[exo] = this }

    /** Seek parameters; a change reaches the player through l.p. */
    @JvmField var L: zt2 = zt2.d
    /** Volume; a change reaches the player through l.p. */
    @JvmField var Z = 1f
    /** Listener set. */
    @JvmField val m = ol1(exo)
    /** Analytics collector. */
    @JvmField val s = b70(exo)
    /** The analytics collector by PlaybackEventTask's name; ExoPlayerImpl's pending token and event dispatcher by name only. */
    @JvmField val listeners = s
    @JvmField var pendingToken: Any? = null
    @JvmField var eventDispatcher: EventDispatcher? = null
    /** Internal player: l.p.a(what, arg).b() hands the setting [what] to the player. */
    @JvmField val l = Internal(exo)
    @JvmField var b0: Any? = null
    @JvmField val h0 = PlaybackInfo()

    class Internal(exo: ExoPlayer) { @JvmField val p = Sender(exo) }
    class Sender(private val exo: ExoPlayer) {
        fun a(what: Int, arg: Any?) = Message { when (what) { 5 -> exo.setSeekParameters((arg as zt2).real); 32 -> exo.volume = arg as Float } }
    }
    fun interface Message { fun b() }
    class PlaybackInfo { @JvmField var s = 0L }

    fun Y() {}
    fun T(error: Any?) = exo.stop()
    fun b() {}
    fun C() = exo.prepare()
    /** setPlayWhenReady, setMediaItem, setPlaybackParameters. */
    fun O(play: Boolean) { exo.playWhenReady = play }
    fun L(item: sr1) = exo.setMediaItem(item.a)
    fun P(parameters: ja2) { exo.playbackParameters = parameters.parameters }
    fun D() = exo.release()
    fun E(listener: Player.Listener) = exo.removeListener(listener)
    @Suppress("UNCHECKED_CAST")
    fun M(sources: List<*>, index: Int, positionMs: Long, reset: Boolean) =
        if (reset) exo.setMediaSources(sources as List<MediaSource>, true) else exo.setMediaSources(sources as List<MediaSource>, index, positionMs)
    fun n() = ad3(exo.currentTracks)
    fun t() = oa0(exo.trackSelectionParameters)
    fun R(parameters: oa0) { exo.trackSelectionParameters = parameters.real }
    fun r() = exo.playbackState
    fun e() = exo.bufferedPosition
    fun p() = exo.duration
    fun k() = exo.currentPosition
    fun w() = exo.contentDuration
    /** BasePlayer's seekTo(index, position, isRepeatingCurrentItem). */
    fun seekTo(index: Int, positionMs: Long, repeat: Boolean) = exo.seekTo(index, positionMs)

    companion object {
        private val owners = WeakHashMap<Player, bm0>()
        internal fun of(player: Player) = owners[player]
    }
}

/** The player's listener set. */
class ol1(private val exo: ExoPlayer) {
    fun a(listener: Player.Listener) = exo.addListener(listener)
    /** Sends a listener event; the real player sends its own. */
    fun e(event: Int, value: Any?) {}
}

/** The analytics collector; n.a adds an analytics listener. */
class b70(exo: ExoPlayer) {
    /** DefaultAnalyticsCollector's event time and sendEvent (private to Media3). */
    fun createEventTime(): i4 = libraryPrivate("DefaultAnalyticsCollector's event time")
    fun sendEvent(eventTime: i4, event: Int, payload: Any?): Unit = libraryPrivate("DefaultAnalyticsCollector.sendEvent")
    @JvmField val n = Listeners(exo)
    class Listeners(private val exo: ExoPlayer) { fun a(listener: androidx.media3.exoplayer.analytics.AnalyticsListener) = exo.addAnalyticsListener(listener) }
}

/** EventLogger. */
class oq1 : EventLogger()

/** SeekParameters: c closest sync, d default. */
class zt2(@JvmField val real: SeekParameters) {
    override fun equals(other: Any?) = other is zt2 && other.real == real
    override fun hashCode() = real.hashCode()
    companion object {
        @JvmField val c = zt2(SeekParameters.CLOSEST_SYNC)
        @JvmField val d = zt2(SeekParameters.DEFAULT)
    }
}

/** Player.Listener under short method names. */
interface ra2 : Player.Listener {
    fun I(isPlaying: Boolean) {}
    fun b(error: nl0) {}
    fun e(reason: Int, oldPosition: sa2, newPosition: sa2) {}
    fun p(player: bm0, events: qa2) {}
    fun y(playbackState: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) = I(isPlaying)
    override fun onPlayerError(error: PlaybackException) = b(nl0(error))
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        e(reason, sa2(oldPosition), sa2(newPosition))
    override fun onEvents(player: Player, events: Player.Events) { bm0.of(player)?.let { p(it, qa2(events)) } }
    override fun onPlaybackStateChanged(playbackState: Int) = y(playbackState)
}

/** ExoPlaybackException: i error code, b() its name. */
class nl0(private val error: PlaybackException) : Exception(error.message, error) {
    @JvmField val i = error.errorCode
    fun b(): String = error.errorCodeName
}

/** Player.PositionInfo: f position in ms. */
class sa2(info: Player.PositionInfo) { @JvmField val f = info.positionMs }

/** Player.Events: a.a the event flags. */
class qa2(events: Player.Events) {
    @JvmField val a = Flags(events)
    class Flags(events: Player.Events) {
        @JvmField val a = SparseBooleanArray().apply { for (i in 0 until events.size()) put(events.get(i), true) }
    }
}

/** ImmutableList (its listIterator is [n61]); o copyOf, s of. */
open class q61(private val list: List<Any?>) : List<Any?> by list {
    override fun listIterator(index: Int) = n61(list.listIterator(index))
    companion object {
        @JvmStatic fun o(items: Collection<*>) = q61(items.toList())
        @JvmStatic fun s(item: Any?) = q61(listOf(item))
    }
}

/** UnmodifiableListIterator. */
class n61(iterator: ListIterator<Any?>) : ListIterator<Any?> by iterator

/** The empty ImmutableList. */
class em2 private constructor() : q61(emptyList()) {
    companion object { @JvmField val m = em2() }
}

/** CueGroup (a placeholder: the real player keeps its cues). */
class i40(@JvmField val cues: List<*>) {
    companion object { @JvmField val b = i40(emptyList<Any?>()) }
}

/** Tracks: a its groups ([zc3]). */
class ad3(tracks: Tracks) { @JvmField val a = q61(tracks.groups.map(::zc3)) }

/** Tracks.Group: a length, b its track group, a(i) whether track i is supported. */
class zc3(group: Tracks.Group) {
    @JvmField val a = group.length
    @JvmField val b = TrackGroupRef(group.mediaTrackGroup)
    private val supported = BooleanArray(group.length) { group.isTrackSupported(it) }
    fun a(index: Int) = supported[index]
}

/** TrackGroup: c track type, d formats. */
class TrackGroupRef(@JvmField val real: TrackGroup) {
    @JvmField val c = real.type
    @JvmField val d = Array(real.length) { yt0(real.getFormat(it)) }
}

/** Format: b label, d language. */
class yt0(format: Format) {
    @JvmField val b: String? = format.label
    @JvmField val d: String? = format.language
}

/** TrackSelectionOverride. */
class uc3(group: TrackGroupRef, @Suppress("UNCHECKED_CAST") indices: q61) {
    @JvmField val real = TrackSelectionOverride(group.real, indices.map { it as Int })
}

/** TrackSelectionParameters. */
class oa0(@JvmField val real: TrackSelectionParameters) {
    constructor(builder: na0) : this(builder.real.build())
}

/** TrackSelectionParameters.Builder: a clear overrides of a type, e disable a type, c add an override. */
class na0(parameters: oa0) {
    @JvmField val real: TrackSelectionParameters.Builder = parameters.real.buildUpon()
    fun a(type: Int) { real.clearOverridesOfType(type) }
    fun e(type: Int, disabled: Boolean) { real.setTrackTypeDisabled(type, disabled) }
    fun c(override: uc3) { real.addOverride(override.real) }
}

/** MediaItem.ClippingConfiguration.Builder / ClippingConfiguration (defaults). */
class qp0 { @JvmField val builder = MediaItem.ClippingConfiguration.Builder() }
class lr1(builder: qp0) { @JvmField val clipping = builder.builder.build() }
/** MediaItem.LiveConfiguration.Builder / LiveConfiguration (defaults). */
class mr1 { @JvmField val builder = MediaItem.LiveConfiguration.Builder() }
class nr1(builder: mr1) { @JvmField val live = builder.builder.build() }
/** MediaItem.AdsConfiguration builder (unused default). */
class xc1
/** MediaMetadata: B empty. */
class wr1 private constructor() {
    @JvmField val metadata: androidx.media3.common.MediaMetadata = androidx.media3.common.MediaMetadata.EMPTY
    companion object { @JvmField val B = wr1() }
}
/** MediaItem.RequestMetadata: a empty. */
class pr1 private constructor() {
    @JvmField val metadata: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
    companion object { @JvmField val a = pr1() }
}

/** MediaItem.LocalConfiguration: uri and subtitle configurations ([rr1]). */
class or1(@JvmField val uri: Uri, mimeType: String?, drm: Any?, streamKeys: List<*>, @JvmField val subtitles: q61, imageDurationMs: Long)

/** MediaItem: [a] the real item, b its local configuration. */
class sr1(mediaId: String, clipping: lr1, @JvmField val b: or1?, live: nr1, metadata: wr1, request: pr1) {
    @JvmField val a: MediaItem = MediaItem.Builder().setMediaId(mediaId).apply {
        b?.let { local -> setUri(local.uri).setSubtitleConfigurations(local.subtitles.map { (it as rr1).real }) }
    }.setClippingConfiguration(clipping.clipping).setLiveConfiguration(live.live).setMediaMetadata(metadata.metadata)
        .setRequestMetadata(request.metadata).build()
    /** The real item (as the live player names it). */
    val item: MediaItem get() = a
}

/** DrmSessionManager; ch0.a the unsupported one. */
class bh0(@JvmField val real: DrmSessionManager)
object ch0 { @JvmField val a = bh0(DrmSessionManager.DRM_UNSUPPORTED) }

/** ProgressiveMediaSource of [item] (the path of non-HLS URLs). */
class uh2(item: sr1, dataSource: l81, extractors: rs, drm: bh0, policy: p10, checkIntervalBytes: Int, unused: Any?) :
    MediaSource by ProgressiveMediaSource.Factory(dataSource, extractors).setDrmSessionManagerProvider({ drm.real })
        .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy()).setContinueLoadingCheckIntervalBytes(checkIntervalBytes)
        .createMediaSource(item.a)

/** Library lambdas by kind: 17 the ABR monitor's bandwidth listener, 18 the extractor factory of progressive sources. */
class rs(@JvmField val kind: Int, private val target: Any?) : BandwidthMeter.EventListener, ProgressiveMediaExtractor.Factory {
    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) =
        (target as PlaybackHelper).onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate)
    override fun createProgressiveMediaExtractor(playerId: PlayerId) = BundledExtractorsAdapter(DefaultExtractorsFactory())
}


/** Volume-changed event (sent by the real player). */
class sl0(@JvmField val volume: Float)

