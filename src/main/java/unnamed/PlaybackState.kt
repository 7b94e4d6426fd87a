package unnamed

/** What the VOD player shows (PlayerViewModel2.playback): loading, an error, or a resolved stream. */
abstract class PlaybackState : PlayerUiState

/** The player's state as TrackSelectionUi names it: PlaybackState and its kinds below. */
interface PlayerUiState

/** PlaybackLoading, by the name TrackSelectionUi gives it. */
class PlayerUiStateLoading private constructor() {
    companion object { @JvmField val INSTANCE: PlayerUiState = PlaybackLoading }
}

/** An error state with its [message] (PlaybackError is the one the view model sends). */
abstract class PlayerUiStateError(@JvmField val message: String) : PlaybackState()


object PlaybackLoading : PlaybackState()

open class PlaybackError(message: String) : PlayerUiStateError(message)

/**
 * A stream of item [id] ready to play. [streamOffset] is the source position the stream starts at
 * (baked in by the server), [resumeSeek] the seconds the client seeks to after prepare, and
 * [switchId] rises with every resolve so that a re-resolve to the same URL is still a new state.
 * For an episode, [nextEpisodeId] is the one after it (null at the series end), [nextSeriesTitle]
 * the series title and [nextLabel] the "T2·E5 «Título»" label of the episode playing; all three are
 * null for a movie or until the episode list has loaded.
 */
data class ItemIdHolder(
    @JvmField val id: Long,
    @JvmField val url: String,
    @JvmField val isTranscoded: Boolean,
    @JvmField val streamOffset: Double,
    @JvmField val sourceDuration: Double,
    @JvmField val resumeSeek: Double,
    @JvmField val switchId: Int,
    @JvmField val nextEpisodeId: Long?,
    @JvmField val nextSeriesTitle: String?,
    @JvmField val nextLabel: String?,
) : PlayerUiStateReady(id, switchId, streamOffset, sourceDuration, nextSeriesTitle, nextLabel, nextEpisodeId)

/** Next-episode data of an episode playing: as the next* fields of [ItemIdHolder]. */
data class NextEpisodeInfo(val id: Long, val seriesTitle: String?, val label: String?)
