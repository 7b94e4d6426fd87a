package unnamed

/**
 * One-shot events of the player (PlayerController.clock, handled by PlayerEventHandler kind 2).
 * ErrorEvent (area detail's class) is the player's error event too: it implements this interface.
 */
interface PlayerEvent

/** The player became ready (STATE_READY). */
object PlayingEvent : PlayerEvent

/** A position report, on every position discontinuity. */
class PositionEvent(@JvmField val positionMs: Long) : PlayerEvent

/** A seek landed far before its target ([positionMs] is the position asked for). */
class SeekCollapsedEvent(@JvmField val positionMs: Long) : PlayerEvent

/** The item played to its end (STATE_ENDED); EndedEvent is the instance the player sends. */
open class PlaybackEndedEvent : PlayerEvent

object EndedEvent : PlaybackEndedEvent()

/** State of the player (PlayerController.stateFlow / status). */
sealed class PlayerStatus

/** Paused or not yet playing. */
object IdleState : PlayerStatus()

/** Playing. */
object ReadyState2 : PlayerStatus()

/** Buffering; [percent] is the buffered time ahead, 0..99. */
data class BufferingState2(@JvmField val percent: Int) : PlayerStatus()

object EndedState : PlayerStatus()

data class ErrorState2(@JvmField val message: String) : PlayerStatus()

/** Released or stopped (STATE_IDLE). */
object StoppedState : PlayerStatus()

/** PlayerController's first state. */
object PlayerState {
    @JvmField val INITIAL: PlayerStatus = StoppedState
}

/** A playback that could not start nor fall back: the player's error state with its message. */
class SessionUnavailableException(message: String) : PlaybackError(message)

/** An external subtitle file added to the item played (PlayerController.setMedia). */
class SubtitleSource(@JvmField val url: String)

/**
 * Trickplay sprites of an item (SpriteFrameTransform kind 2): [data] holds the sheet images at
 * [entries]; a sheet has [framesPerRow] frames in rows of [framesPerColumn], each
 * [frameWidth]×[frameHeight] and [durationMillis] of the item apart, [frameCount] in all. Decoded
 * sheets are kept in [cache].
 */
class FrameSheet(
    @JvmField val frameWidth: Int,
    @JvmField val frameHeight: Int,
    @JvmField val durationMillis: Int,
    @JvmField val frameCount: Int,
    @JvmField val framesPerRow: Int,
    @JvmField val framesPerColumn: Int,
    @JvmField val entries: ArrayList<FrameEntry>,
    @JvmField val data: ByteArray,
) {
    @JvmField val cache = HashMap<Int, android.graphics.Bitmap?>()
}

/** Where one sheet image lies in [FrameSheet.data]. */
class FrameEntry(@JvmField val offset: Int, @JvmField val length: Int)
