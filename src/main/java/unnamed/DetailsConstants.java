package unnamed;

public final class DetailsConstants {
    /**
     * Composer.Empty, the value of an empty slot: the Java screens compare remembered values with it.
     */
    public static final Object defaultPadding = ComposerMarkers.EMPTY;
}
