package unnamed;

/** What the live player shows beside the video: nothing (VIDEO), the channel list or the category panel (by ordinal, see PlayerScreen). */
public enum DrawerMode {
    VIDEO,
    CHANNELS,
    CATEGORIES
}
