package unnamed;

public final class DetailsConstants {
    /**
     * Built once from 18 when the class loads, so every reader gets the same instance.
     */
    public static final o7 defaultPadding = new o7(18);
}
