// Stand-in for Media3's FFmpeg decoder extension (media3-decoder-ffmpeg), a native library that no
// registry serves here. Only the member CapabilityProbe calls; the native decoders are never present.
package androidx.media3.decoder.ffmpeg;

public final class FfmpegLibrary {
    private FfmpegLibrary() {}

    /** The native FFmpeg decoders are not bundled, so they are never available. */
    public static boolean isAvailable() {
        return false;
    }
}
