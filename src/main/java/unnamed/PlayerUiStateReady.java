/*
 * Holds a ready item's playback details in public final fields, each set once by the constructor
 * that concrete subclasses call.
 */
package unnamed;

/** The ready state as TrackSelectionUi reads it: ItemIdHolder's values under its names. */
public abstract class PlayerUiStateReady extends PlaybackState {
    public final long itemId;
    public final int playbackKey;
    public final double resumePosition;
    public final double durationSeconds;
    public final String showTitle;
    public final String episodeTitle;
    /**
     * A boxed Long, so unlike the other fields it can hold null.
     */
    public final Long nextEpisodeId;

    /**
     * Stores each argument as given, with no range or null checks.
     */
    protected PlayerUiStateReady(long itemId, int playbackKey, double resumePosition, double durationSeconds, String showTitle, String episodeTitle, Long nextEpisodeId) {
        this.itemId = itemId;
        this.playbackKey = playbackKey;
        this.resumePosition = resumePosition;
        this.durationSeconds = durationSeconds;
        this.showTitle = showTitle;
        this.episodeTitle = episodeTitle;
        this.nextEpisodeId = nextEpisodeId;
    }
}
