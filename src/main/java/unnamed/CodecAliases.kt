/*
 * Gives short package-level names to Media3, Coil, Retrofit and OkHttp, SavedState, Lifecycle and
 * Compose types, so the rest of the package can reach them under one set of names. Where a public
 * library object exists, the wrapper keeps it in a field named real and forwards or reads from it
 * at construction. Where no public call exists, the member calls libraryPrivate with a tag naming
 * the library member. Plain public fields hold state that callers read and write directly. The
 * real logic here is ByteCursor's variable-length integer reads, which build the times and
 * positions a CueIndex holds.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import java.nio.ByteBuffer

// Names that CodecAdapter (which holds some thirty library classes, created by Defaults2) uses and no
// other file holds. Public library API is handed on; inlined private fields and package-private or
// internal classes (Media3's TsExtractor/PmtReader, Coil's caches and services, SavedStateRegistryImpl,
// Compose's LayoutNode/Modifier.Node/MutableVector, RecyclerView's LazySpanLookup) are shapes whose
// members throw (libraryPrivate). CueIndex and ByteCursor's EBML reads belong to the app's MkvCuesRepair.

// ---- the interfaces CodecAdapter implements (under short member names) ----
/** Media3's MediaCodecAdapter (SynchronousMediaCodecAdapter). */
interface CodecBridge {
    /**
     * queueInput takes index, size, flags and then time, an order unlike
     * MediaCodec.queueInputBuffer's (index, offset, size, time, flags), so arguments must be
     * mapped by name when forwarding. queueSecureInput carries a CryptoData, whose cryptoInfo
     * field is the platform form.
     */
    fun queueSecureInput(index: Int, crypto: CryptoData, timeUs: Long, flags: Int); fun queueInput(index: Int, size: Int, flags: Int, timeUs: Long)
    /**
     * dequeueOutput fills the given BufferInfo and returns an index. releaseOutput and
     * releaseOutputAt mirror releaseOutputBuffer without and with a render time in nanoseconds.
     */
    fun dequeueInput(): Int; fun dequeueOutput(info: MediaCodec.BufferInfo): Int; fun releaseOutput(index: Int); fun releaseOutputAt(index: Int, renderTimeNs: Long)
    fun getInputBuffer2(index: Int): ByteBuffer?; fun getOutputBuffer2(index: Int): ByteBuffer?; fun getOutputFormat2(): MediaFormat
    fun setOutputSurface(surface: Surface); fun detachSurface(); fun setScalingMode(mode: Int); fun setParameters2(parameters: Bundle)
    /**
     * FrameRenderedAdapter below turns the platform's per-frame callback into the FrameCallback
     * given here.
     */
    fun setFrameListener(callback: FrameCallback, handler: Handler); fun flush(); fun release()
}
/** Media3's SectionPayloadReader (TsExtractor's PatReader). */
interface SectionConsumer { fun onTrackSelected(adjuster: TimeAdjuster, output: OutputSink, idGenerator: IdGenerator); fun consume(data: ParsableBuffer) }
/** Media3's BinarySearchSeeker.TimestampSeeker (PsBinarySearchSeeker's PsScrSeeker). */
interface TimestampSeeker { fun searchForTimestamp(input: InputReader, targetTimestamp: Long): SearchResult; fun writeEmptyPayload() }
/** Coil's StrongMemoryCache. */
interface BitmapMemoryCache { fun putBitmap(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<*, *>); fun getEntry(key: MemoryCacheKey): CachedImage?; fun trimMemory(level: Int) }
/** Retrofit's OkHttpCall.enqueue callback (okhttp3.Callback). */
interface CallbackSink { fun deliver(response: RawResponse); fun onLoadError(call: okhttp3.Call, error: java.io.IOException) }
/** androidx.collection / Compose key-based bookkeeping (areEquivalent, pruneExpired). */
interface ExpiryTracker { fun areEquivalent(first: Any?, second: Any?): Boolean; fun pruneExpired(tracked: TrackedSet) }
interface ListSource { fun collect(limit: Int?): List<Any?> }
interface ValueMapper { fun mapValue(value: Any?): Any? }
/** kotlinx.coroutines' merged handles: a scoped block call and a DisposableHandle-like cancel. */
interface ScopedInvoker { fun invokeWith(receiver: ScopeReceiver, argument: Any?): Any?; fun cancel() }
/**
 * A marker with no members. ScopedInvoker.invokeWith takes it as its receiver.
 */
interface ScopeReceiver

// ---- Media3 ----
class CryptoData(@JvmField val real: androidx.media3.decoder.CryptoInfo) { @JvmField val cryptoInfo: MediaCodec.CryptoInfo = real.frameworkCryptoInfo }
/** Media3's LoudnessCodecController: its platform controller and codec set are private. */
class LoudnessHelper { @JvmField var controller: Any? = null; @JvmField val registeredCodecs = HashSet<MediaCodec>(); fun unregisterCodec(codec: MediaCodec): Unit = libraryPrivate("LoudnessCodecController's codec set") }
/** MediaCodecAdapter.OnFrameRenderedListener, and the platform listener that hands on to it. */
fun interface FrameCallback { fun onFrameRendered(adapter: Any?, presentationTimeUs: Long, nanoTime: Long) }
/**
 * Drops the MediaCodec argument and passes the held adapter instead, so FrameCallback receivers
 * see the adapter rather than the codec. Time and nanoTime go through unchanged.
 */
class FrameRenderedAdapter(private val adapter: Any?, private val callback: FrameCallback, kind: Int) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) = callback.onFrameRendered(adapter, presentationTimeUs, nanoTime)
}
/** ParsableByteArray with its private fields inlined (ParsableBytes) and the members the TS and PS readers use. */
class ParsableBuffer : ParsableBytes() {
    /**
     * Every member in this class calls libraryPrivate under the same tag, so none of them reads or
     * moves a position here.
     */
    fun readUnsignedByte(): Int = libraryPrivate("ParsableByteArray"); fun readUnsignedShort(): Int = libraryPrivate("ParsableByteArray")
    fun skipBytes(count: Int): Unit = libraryPrivate("ParsableByteArray"); fun setPosition(position: Int): Unit = libraryPrivate("ParsableByteArray")
    /**
     * wrap takes the limit before the array, the reverse of the argument order that
     * ParsableByteArray's reset uses.
     */
    fun readBytes(target: ByteArray, offset: Int, length: Int): Unit = libraryPrivate("ParsableByteArray"); fun wrap(limit: Int, data: ByteArray): Unit = libraryPrivate("ParsableByteArray"); fun resetLimit(limit: Int): Unit = libraryPrivate("ParsableByteArray")
}
/** ParsableBitArray over its public data array. */
class BitReader(@JvmField val data: ByteArray) {
    /**
     * Each member below forwards unchanged to this ParsableBitArray, which keeps the bit position
     * between calls.
     */
    private val real = androidx.media3.common.util.ParsableBitArray(data)
    fun setPosition(position: Int) = real.setPosition(position); fun readBits(count: Int) = real.readBits(count); fun skipBits(count: Int) = real.skipBits(count)
}
/** TsExtractor's private fields. */
class TransportStreamState { @JvmField val readers = android.util.SparseArray<Any?>(); @JvmField var remainingPmtCount = 0; @JvmField var mode = 0 }
/** TsExtractor's private PmtReader. */
class PmtReader(extractor: TransportStreamState, pid: Int) : androidx.media3.extractor.ts.SectionPayloadReader {
    /**
     * Both overrides call libraryPrivate, so a SectionReader built on this reader ends up in them
     * once it hands on a section.
     */
    override fun init(adjuster: androidx.media3.common.util.TimestampAdjuster, output: androidx.media3.extractor.ExtractorOutput, id: androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator): Unit = libraryPrivate("TsExtractor.PmtReader")
    override fun consume(data: androidx.media3.common.util.ParsableByteArray): Unit = libraryPrivate("TsExtractor.PmtReader")
}
/**
 * Every TsPayloadReader call is delegated to a Media3 SectionReader around the given PmtReader,
 * which assembles sections and passes each one to the PmtReader's consume.
 */
class SectionReader(reader: PmtReader) : androidx.media3.extractor.ts.TsPayloadReader by androidx.media3.extractor.ts.SectionReader(reader)
/** ExtractorInput, as CodecAdapter calls it (no IOException declared). */
interface InputReader { fun getPosition(): Long; fun getLength(): Long; fun peekFully(target: ByteArray, offset: Int, length: Int) }
/** BinarySearchSeeker.TimestampSearchResult (private constructor): type, timestamp, offset. */
class SearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val position: Long) {
    /**
     * A single shared instance, with no timestamp (C.TIME_UNSET) and no offset (C.INDEX_UNSET
     * widened to Long, which is -1L).
     */
    companion object { @JvmField val NO_TIMESTAMP_IN_RANGE = SearchResult(-3, androidx.media3.common.C.TIME_UNSET, androidx.media3.common.C.INDEX_UNSET.toLong()) }
}
object PsUtils { @JvmStatic fun readScrValue(buffer: ParsableBuffer): Long = libraryPrivate("PsDurationReader.readScrValueFromPack on an inlined buffer") }
/**
 * Takes the position before the array, unlike the library call named in its tag.
 */
object ByteUtils { @JvmStatic fun readIntAt(position: Int, data: ByteArray): Int = libraryPrivate("PsBinarySearchSeeker.peekIntAtPosition") }
/** DataSpec. */
class DataRequest(uri: Uri, offset: Long, method: Int, body: ByteArray?, headers: Map<String, String>, position: Long, length: Long, key: String?, flags: Int) {
    /**
     * Builds one immutable DataSpec at construction. offset feeds setUriPositionOffset and
     * position feeds setPosition, and these are two separate offsets. method is passed as
     * DataSpec's integer HTTP method.
     */
    @JvmField val real = androidx.media3.datasource.DataSpec.Builder().setUri(uri).setUriPositionOffset(offset).setHttpMethod(method).setHttpBody(body)
        .setHttpRequestHeaders(headers).setPosition(position).setLength(length).setKey(key).setFlags(flags).build()
}
interface DataSourceHandle : androidx.media3.datasource.DataSource
/**
 * Narrows the Factory's return type, so callers get a DataSourceHandle without a cast.
 */
interface DataSourceFactory : androidx.media3.datasource.DataSource.Factory { override fun createDataSource(): DataSourceHandle }
/**
 * This open over a DataRequest sits beside the open(DataSpec) that DataSource already declares.
 */
interface ReadableSource : DataSourceHandle { fun open(request: DataRequest): Long }

// ---- the app's MkvCuesRepair: an EBML cursor and the cue index it builds ----
class CueIndex(@JvmField val durationUs: Long, @JvmField val timesUs: LongArray, @JvmField val positions: LongArray)
/** EBML cursor over a byte array (ids keep their length marker, sizes drop it; -1 when unreadable); Coil's weak cache shares the class. */
class ByteCursor(@JvmField var position: Int, @JvmField val data: ByteArray) {
    /**
     * Starts reading at offset 0.
     */
    constructor(data: ByteArray) : this(0, data)
    fun remaining() = data.size - position
    /**
     * For example, bytes 1A 45 DF A3 give length 4 and keep the marker, so the result is
     * 0x1A45DFA3 and position moves by 4.
     */
    fun readElementId() = readVint(keepMarker = true)
    /**
     * For example, bytes 42 0A give length 2. The mask 0x3F clears the marker bit, which leaves
     * 0x02, and adding 0x0A gives 0x20A = 522.
     */
    fun readElementSize() = readVint(keepMarker = false)
    /**
     * Reads one big-endian integer whose byte count is set by the first set bit of its first byte.
     * Every readable result is non-negative, at most 2^57-1, so -1 can only mean failure.
     */
    private fun readVint(keepMarker: Boolean): Long {
        // At the end of the data this returns -1 and leaves position where it was.
        if (position >= data.size) return -1L
        val first = data[position].toInt() and 0xFF
        // The byte sits in the low 8 bits of a 32-bit int, so 24 of the leading zeros always come
        // from the empty high bits. That gives length = zeros within the byte + 1: 0x81 has 24
        // zeros, so length 1, and 0x1A has 27, so length 4.
        val length = Integer.numberOfLeadingZeros(first) - 23
        // A zero first byte has no marker and would give length 9. A value that runs past the
        // array's end returns -1 as well, without moving position.
        if (first == 0 || length > 8 || position + length > data.size) return -1L
        // 0xFF shr length clears the marker bit and the zeros before it. With length 1 the mask is
        // 0x7F, so 0x81 becomes 1.
        var value = (if (keepMarker) first else first and (0xFF shr length)).toLong()
        // Each further byte is shifted in below the ones already read, most significant byte
        // first.
        for (i in 1 until length) value = (value shl 8) or (data[position + i].toLong() and 0xFF)
        // Position only advances after the whole value has been read, so a failed read can be
        // retried or skipped from the same place.
        position += length
        return value
    }
    fun putWeak(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int): Unit = libraryPrivate("Coil's RealWeakMemoryCache.set")
}

// ---- Coil ----
class MemoryCacheKey(@JvmField val real: coil.memory.MemoryCache.Key)
class CachedImage(@JvmField val real: coil.memory.MemoryCache.Value) {
    /**
     * Builds a Coil MemoryCache.Value directly. The cast of extras to Map<String, Any> is
     * unchecked at this point.
     */
    @Suppress("UNCHECKED_CAST") constructor(bitmap: Bitmap, extras: Map<*, *>) : this(coil.memory.MemoryCache.Value(bitmap, extras as Map<String, Any>))
}
/** RealStrongMemoryCache's private InternalValue. */
class CacheEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int)
/**
 * Has no members and is used only by identity, as SizedLruCache's lock field.
 */
class LockObject
/** Coil's LruCache, inlined (lock, maxSize, size are private). */
open class SizedLruCache(maxSize: Int) {
    /**
     * size starts at 0 and maxSize at the constructor value. Callers read and write both fields
     * directly.
     */
    @JvmField val lock = LockObject(); @JvmField var maxSize = maxSize; @JvmField var size = 0
    fun get(key: Any?): Any? = libraryPrivate("Coil's LruCache"); fun put(key: Any?, value: Any?): Any? = libraryPrivate("Coil's LruCache")
    fun remove(key: Any?): Any? = libraryPrivate("Coil's LruCache"); fun trimToSize(size: Int): Unit = libraryPrivate("Coil's LruCache")
}
/** RealStrongMemoryCache's private LruCache subclass. */
class BitmapLruCache(maxSize: Int) : SizedLruCache(maxSize)
/** Coil's internal key pool (shape only). */
class KeyPool(capacity: Int)
object BitmapUtils {
    /**
     * Returns true only for HARDWARE, and false for null. The HARDWARE constant needs API level 26
     * or later.
     */
    @JvmStatic fun isHardware(config: Bitmap.Config?) = config == Bitmap.Config.HARDWARE
}
/** Coil's internal VALID_TRANSFORMATION_CONFIGS. */
object BitmapConfigs { @JvmField val TRANSFORMABLE = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) }
/**
 * FIT is a shared instance. ScaleMode does not override equals, so two wrappers of the same Scale
 * are different objects, and comparisons should use real.
 */
class ScaleMode(@JvmField val real: coil.size.Scale) { companion object { @JvmField val FIT = ScaleMode(coil.size.Scale.FIT) } }
class CacheMode(@JvmField val real: coil.request.CachePolicy) {
    /**
     * Copied once from the policy when the wrapper is built.
     */
    @JvmField val readEnabled = real.readEnabled
    companion object { @JvmField val DISABLED = CacheMode(coil.request.CachePolicy.DISABLED) }
}
/**
 * Equality and hash follow the wrapped Dimension, so a SizeDimension and a SizeAxis over the same
 * Dimension compare equal.
 */
open class SizeAxis(@JvmField val real: coil.size.Dimension) { override fun equals(other: Any?) = other is SizeAxis && other.real == real; override fun hashCode() = real.hashCode() }
class SizeDimension(real: coil.size.Dimension) : SizeAxis(real) { companion object { @JvmField val UNDEFINED = SizeDimension(coil.size.Dimension.Undefined) } }
/**
 * width and height are new SizeAxis wrappers made for each TargetSize, so compare them with
 * equals, never by identity.
 */
class TargetSize(@JvmField val real: coil.size.Size) { @JvmField val width = SizeAxis(real.width); @JvmField val height = SizeAxis(real.height) }
class RequestExtras
/** ImageRequest's fields as the merged code reads them. */
class ImageLoadRequest(@JvmField val real: coil.request.ImageRequest) {
    /**
     * Each field is read from the ImageRequest once, when this wrapper is built.
     */
    @JvmField val context = real.context; @JvmField val transformations = real.transformations; @JvmField val bitmapConfig = real.bitmapConfig
    @JvmField val allowHardware = real.allowHardware; @JvmField val allowRgb565 = real.allowRgb565; @JvmField val premultipliedAlpha = real.premultipliedAlpha
    /**
     * scale is a new ScaleMode, so it is never the same object as ScaleMode.FIT. Compare
     * scale.real instead.
     */
    @JvmField val scale = ScaleMode(real.scale); @JvmField val headers = real.headers; @JvmField val tags = real.tags; @JvmField val parameters = real.parameters
    /**
     * The same holds for the cache policies: none of them is ever identical to CacheMode.DISABLED,
     * so check readEnabled or real.
     */
    @JvmField val memoryCachePolicy = CacheMode(real.memoryCachePolicy); @JvmField val diskCachePolicy = CacheMode(real.diskCachePolicy)
    /**
     * extras is a new empty RequestExtras for each request, never RequestUtils.DEFAULT_EXTRAS.
     */
    @JvmField val networkCachePolicy = CacheMode(real.networkCachePolicy); @JvmField val extras = RequestExtras()
}
object RequestUtils {
    /**
     * A shared empty instance. RequestExtras has no equals, so this object only matches itself.
     */
    @JvmField val DEFAULT_EXTRAS = RequestExtras()
    @JvmStatic fun allowsInexactSize(request: ImageLoadRequest): Boolean = libraryPrivate("Coil's internal allowInexactSize")
}
/** coil.request.Options. */
class ResolvedOptions(
    @JvmField val context: android.content.Context, @JvmField val config: Bitmap.Config, @JvmField val colorSpace: android.graphics.ColorSpace?, @JvmField val size: TargetSize,
    @JvmField val scale: ScaleMode, @JvmField val allowInexactSize: Boolean, @JvmField val allowRgb565: Boolean, @JvmField val premultipliedAlpha: Boolean,
    @JvmField val diskCacheKey: String?, @JvmField val headers: okhttp3.Headers, @JvmField val tags: coil.request.Tags, @JvmField val parameters: coil.request.Parameters,
    @JvmField val memoryCachePolicy: CacheMode, @JvmField val diskCachePolicy: CacheMode, @JvmField val networkCachePolicy: CacheMode,
)
/**
 * Builds Coil's ErrorResult right away from the wrapped request. The wrapper keeps only that
 * result.
 */
class FailureResult(drawable: android.graphics.drawable.Drawable?, request: ImageLoadRequest, error: Throwable) { @JvmField val real = coil.request.ErrorResult(drawable, request.real, error) }
/** coil.request.NullRequestDataException (final). */
class MissingDataException : RuntimeException()
/** Coil's internal HardwareBitmapService. */
interface HardwareBitmapPolicy { fun allowHardware(size: TargetSize): Boolean; fun isHardwareAvailable(): Boolean }
/** Coil's internal SystemCallbacks / NetworkObserver. */
class ConnectivityTracker { @JvmField var online = true; fun refresh(): Unit = libraryPrivate("Coil's SystemCallbacks") }

// ---- Retrofit / OkHttp ----
class RawResponse(@JvmField val real: okhttp3.Response)
class ParsedResponse(@JvmField val real: retrofit2.Response<Any?>)
/** retrofit2.OkHttpCall (package-private). */
interface PendingCall : retrofit2.Call<Any?> { fun parseResponse(response: RawResponse): ParsedResponse }
object FatalErrors { @JvmStatic fun rethrowIfFatal(error: Throwable): Unit = libraryPrivate("retrofit2.Utils.throwIfFatal") }

// ---- SavedState / Lifecycle ----
/** androidx.savedstate's internal SavedStateRegistryImpl (Java reads it raw). */
class StateRegistryCore<P : StateProvider>(@JvmField val owner: StateOwner) {
    /**
     * providers keeps keys in insertion order. Putting an existing key replaces its provider
     * without moving it.
     */
    @JvmField val lock = Any(); @JvmField val providers = LinkedHashMap<String, P>()
    /**
     * Every flag starts false except isAllowingSavingState, which starts true. restoredState stays
     * null until it is set.
     */
    @JvmField var attached = false; @JvmField var isRestored = false; @JvmField var restoredState: Bundle? = null; @JvmField var isAllowingSavingState = true
    fun performAttach(): Unit = libraryPrivate("SavedStateRegistryImpl.performAttach")
}
/**
 * These empty sub-interfaces only give the library types package names. Implementing one still
 * means implementing the whole library interface.
 */
interface StateOwner : androidx.savedstate.SavedStateRegistryOwner
interface StateProvider : androidx.savedstate.SavedStateRegistry.SavedStateProvider
interface RecreatedComponent : androidx.savedstate.SavedStateRegistry.AutoRecreated
/** androidx.savedstate's internal Recreator.SavedStateProvider. */
class Recreator(registry: Any?) { @JvmField val classNames = LinkedHashSet<String>() }
/**
 * A plain LifecycleRegistry for the given owner, starting in INITIALIZED.
 */
class LifecycleTracker(owner: androidx.lifecycle.LifecycleOwner) : androidx.lifecycle.LifecycleRegistry(owner)
interface LazyValue : Lazy<Any?>
/**
 * Always throws. The message is the text followed by the value's string form, so raise(3, "bad
 * index ") gives "bad index 3", and a null value adds "null".
 */
object StateErrors { @JvmStatic fun raise(value: Any?, message: String): Nothing = throw IllegalStateException(message + value) }
class KeyValuePair(@JvmField val real: Pair<String, Any?>)
object LangUtils {
    /**
     * Unwraps each pair and spreads them into androidx.core's bundleOf. An empty array gives an
     * empty Bundle, and bundleOf throws there for a value type a Bundle cannot hold.
     */
    @JvmStatic fun bundleOf(pairs: Array<KeyValuePair>) = androidx.core.os.bundleOf(*pairs.map { it.real }.toTypedArray())
}

// ---- Compose runtime / UI ----
/** Compose's internal LayoutNode, its layout delegate and node chain. */
class UiNode {
    /**
     * Every flag starts at 0 or false, and the layout state starts at Idle.
     */
    @JvmField var nestingLevel = 0; @JvmField var isDeactivated = false; @JvmField var needsPositionUpdate = false
    @JvmField val layoutDelegate = LayoutDelegateState(); @JvmField val nodeChain = NodeChainState()
    fun hasPendingMeasure(): Boolean = libraryPrivate("LayoutNode"); fun hasPendingLayout(): Boolean = libraryPrivate("LayoutNode")
    fun isAttached(): Boolean = libraryPrivate("LayoutNode"); fun getChildren(): ObjectVector = libraryPrivate("LayoutNode")
}
class LayoutDelegateState { @JvmField var layoutState = LayoutStage.Idle }
class NodeChainState { @JvmField var head = ModifierNodeBase() }
/**
 * Idle is declared last, with ordinal 4. Reordering these entries changes the ordinals and the
 * order that values() gives.
 */
enum class LayoutStage { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
/** Modifier.Node's internal kindSet, aggregateChildKindSet, child. */
open class ModifierNodeBase { @JvmField var kindSet = 0; @JvmField var aggregateKindSet = 0; @JvmField var child: ModifierNodeBase? = null }
/**
 * delegate starts null. The node's kindSet, aggregateKindSet and child come from ModifierNodeBase.
 */
class DelegatingModifierNode : ModifierNodeBase() { @JvmField var delegate: ModifierNodeBase? = null }
interface PositionAwareNode { fun onPositioned(coordinates: Any?) }
/** MutableVector with its size inlined. */
class ObjectVector(content: Array<Any?>) : MutableVector<Any?>(content) { @JvmField var size = 0 }
class IntStack(size: Int)
/**
 * Each instance gets its own MutableObjectList.
 */
class ObjectList { @JvmField val real = androidx.collection.MutableObjectList<Any?>() }
/** MutableOrderedScatterSet's internal elements / links / head, and its owner. */
class ScatterSetImpl { @JvmField var elements = arrayOfNulls<Any?>(0); @JvmField var links = LongArray(0); @JvmField var head = Int.MAX_VALUE }
/**
 * entries starts with empty arrays and head at Int.MAX_VALUE. remove calls libraryPrivate.
 */
class TrackedSet { @JvmField val entries = ScatterSetImpl(); fun remove(element: Any?): Boolean = libraryPrivate("MutableOrderedScatterSet.remove") }
/** MutableObjectIntMap with its internal findKeyIndex and values. */
class ObjectIntCounter {
    @JvmField var values = IntArray(0)
    /**
     * set takes the value before the key.
     */
    fun clear(): Unit = libraryPrivate("MutableObjectIntMap"); fun findIndex(key: Any?): Int = libraryPrivate("MutableObjectIntMap"); fun set(value: Int, key: Any?): Unit = libraryPrivate("MutableObjectIntMap")
}
/**
 * A single-method interface, so Kotlin and Java lambdas convert to it.
 */
fun interface KeySelector { fun keyOf(item: Any?): Any? }
/** The lazy layouts' internal item measurer and list builder. */
class ItemMeasurer { @JvmField var anchorIndex = -1; @JvmField var items: Any? = null; fun measureAt(items: Any?, index: Int): Any? = libraryPrivate("lazy item measurer") }
object ListBuilders { @JvmStatic fun buildItems(measurer: ItemMeasurer, limit: Int?, index: Int, item: Any?): List<Any?> = libraryPrivate("lazy list builder") }
/** RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private). */
class SlotEntry(@JvmField var position: Int)
/** Snapshot, and the internal makeCurrentNonObservable / restoreNonObservable pair. */
class Transaction(@JvmField val real: androidx.compose.runtime.snapshots.Snapshot) { fun <T> getReadObserver(): T? = libraryPrivate("Snapshot.readObserver as a Clock") }
/**
 * The signatures pair up: the previous transaction from current goes to enter, and afterwards that
 * same previous one and the entered one go to restore. All three call libraryPrivate.
 */
object TransactionUtils {
    @JvmStatic fun current(): Transaction? = libraryPrivate("Snapshot.currentThreadSnapshot"); @JvmStatic fun enter(previous: Transaction?): Transaction = libraryPrivate("Snapshot.makeCurrentNonObservable")
    @JvmStatic fun restore(previous: Transaction?, entered: Transaction, observer: Any?): Unit = libraryPrivate("Snapshot.restoreNonObservable")
}
/** AnimationState (its value state and isRunning), and the Float converter and copy it is reached through. */
class AnimationValueState(converter: ValueConverter, value: Any?, velocity: FloatVector?, lastFrameTimeNanos: Long, finishedTimeNanos: Long, @JvmField val isRunning: Boolean) {
    /**
     * This constructor sets both frame times to Long.MIN_VALUE and isRunning to false.
     */
    constructor(converter: ValueConverter, value: Any?, velocity: FloatVector?, defaults: Int) : this(converter, value, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false)
    /**
     * A Compose MutableState seeded with the initial value, so reads made during composition
     * observe later writes.
     */
    @JvmField val valueState = androidx.compose.runtime.mutableStateOf(value)
}
object AnimationHelpers {
    @JvmField val FLOAT_CONVERTER = ValueConverter { libraryPrivate("Float.VectorConverter as a FloatVector") }
    @JvmStatic fun copyWithValue(state: AnimationValueState, value: Float): AnimationValueState = libraryPrivate("AnimationState.copy")
}
interface DensityScale { fun dpToPx(value: Float): Float }
interface StandaloneTask : Cancellable
object Launcher {
    /**
     * Forwards all five arguments unchanged to Coroutines.launch, the defaults mask included.
     */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, defaults: Int) =
        Coroutines.launch(scope, context, start, block, defaults)
}
/**
 * Returns true and stores update only if the current value equals expect. For example, on 0,
 * compareAndSet(0, 1) gives true, and a second compareAndSet(0, 1) gives false.
 */
class AtomicState(@JvmField val real: java.util.concurrent.atomic.AtomicInteger) { fun compareAndSet(expect: Int, update: Int) = real.compareAndSet(expect, update) }
class IntSpan(@JvmField val real: IntRange)
