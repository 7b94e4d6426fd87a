package com.galvevan.tv.data

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import org.json.JSONException
import org.json.JSONObject

/**
 * Probes the device's media decode capabilities and reports them as JSON.
 *
 * The resulting JSON is cached in SharedPreferences together with a schema version; the probe
 * runs again only when the cached version differs from [PROBE_SCHEMA_VERSION] or nothing is cached.
 *
 * Output JSON shape:
 *   {
 *     "v": { "h264", "hevc", "av1", "vp9", "mpeg4" },
 *     "hdr", "v10", "avc10",
 *     "a": { "aac", "ac3", "eac3", "dts", "opus", "flac", "truehd" },
 *     "c": { "mp4", "webm", "mkv", "ts", "avi", "mov" },
 *     "max": { "w", "h" }
 *   }
 */
object CapabilityProbe {

    // Cached results stored under a different schema version are discarded and re-probed.
    const val PROBE_SCHEMA_VERSION = 4
    private const val PREFS_NAME = "capability_probe"
    private const val KEY_JSON = "caps_json"
    private const val KEY_VERSION = "schema_version"

    private const val TAG = "CapabilityProbe"

    private const val MIME_H264 = "video/avc"
    private const val MIME_HEVC = "video/hevc"
    private const val MIME_AV1 = "video/av01"
    private const val MIME_VP9 = "video/x-vnd.on2.vp9"
    private const val MIME_AAC = "audio/mp4a-latm"
    private const val MIME_AC3 = "audio/ac3"
    private const val MIME_EAC3 = "audio/eac3"
    private const val MIME_OPUS = "audio/opus"
    private const val MIME_FLAC = "audio/flac"
    private val MIME_DTS = setOf("audio/vnd.dts", "audio/vnd.dts.hd", "audio/dts")

    data class VideoCaps(
        val h264: Boolean,
        val hevc: Boolean,
        val av1: Boolean,
        val vp9: Boolean,
        // A hardware HEVC decoder advertises a 10-bit profile (Main10, Main10 HDR10 or HDR10+).
        val tenBit: Boolean,
        // A hardware AVC decoder advertises the High 10 profile.
        val avc10: Boolean,
        // A hardware HEVC decoder advertises an HDR10 or HDR10+ profile.
        val hevcHdrProfiles: Boolean,
        // Largest resolution (by area) reported by any hardware AVC/HEVC/AV1/VP9 decoder.
        val maxWidth: Int,
        val maxHeight: Int,
    )

    data class AudioCaps(
        val aac: Boolean,
        val ac3: Boolean,
        val eac3: Boolean,
        val dts: Boolean,
        val opus: Boolean,
        val flac: Boolean,
    )

    /**
     * Last JSON returned by [probeAndCache]. `null` before the first call.
     */
    @Volatile
    var cachedJson: String? = null
        /**
         * Volatile so a value written on the probing thread is visible to readers on other
         * threads.
         */
        private set

    /** Always returns a valid JSON string. */
    fun probeAndCache(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val cachedVersion = prefs.getInt(KEY_VERSION, 0)
        val cached = prefs.getString(KEY_JSON, null)
        // Prefs that were never written read as version 0, which never matches
        // PROBE_SCHEMA_VERSION. Both a matching version and non-null JSON are required before the
        // cache is trusted.
        if (cachedVersion == PROBE_SCHEMA_VERSION && cached != null) {
            cachedJson = cached
            Log.i(TAG, "caps=$cached (cached)")
            return cached
        }
        // Any failure while probing falls back to the conservative default shell.
        val fresh = runCatching { probe(context).toString() }.getOrElse { ex ->
            Log.w(TAG, "probe failed, emitting empty caps", ex)
            emptyShell().toString()
        }
        // A failed probe's shell is stored under the current version too, so later calls serve it
        // until invalidate runs or PROBE_SCHEMA_VERSION changes. apply() writes asynchronously,
        // and the returned value does not wait for it.
        prefs.edit()
            .putInt(KEY_VERSION, PROBE_SCHEMA_VERSION)
            .putString(KEY_JSON, fresh)
            .apply()
        cachedJson = fresh
        Log.i(TAG, "caps=$fresh (fresh)")
        return fresh
    }

    /** Conservative defaults used when the probe fails. */
    private fun emptyShell(): JSONObject = JSONObject().apply {
        // Unlike the probed output, this shell has no avc10, mpeg4, truehd, avi or mov keys, so
        // readers must handle those keys being absent.
        put("v", JSONObject().put("h264", true).put("hevc", false).put("av1", false).put("vp9", false))
        put("hdr", false)
        put("v10", false)
        put("a", JSONObject()
            .put("aac", true)
            .put("ac3", false)
            .put("eac3", false)
            .put("dts", false)
            .put("opus", false)
            .put("flac", false))
        put("c", JSONObject().put("mp4", true).put("webm", true).put("mkv", true).put("ts", true))
        put("max", JSONObject().put("w", 1920).put("h", 1080))
    }

    /**
     * Remove the cached probe, forcing a fresh hardware probe on the next [probeAndCache] call.
     */
    fun invalidate(context: Context) {
        // This clears both keys, but cachedJson keeps its old value until the next probeAndCache
        // call.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    // ── probe ────────────────────────────────────────────────────────────

    @Throws(JSONException::class)
    private fun probe(context: Context): JSONObject {
        val video = videoSupport()
        val audio = audioSupport(context)
        // HDR is reported when either the display advertises HDR types or a hardware
        // HEVC decoder advertises an HDR profile.
        val displaySupportsHdr = hdrSupport(context)
        // Either source alone is enough to set hdr.
        val hdr = displaySupportsHdr || video.hevcHdrProfiles

        Log.i(TAG, "hdr=$hdr (display=$displaySupportsHdr decoder=${video.hevcHdrProfiles})")

        // MPEG-4, TrueHD and AVI are reported only when the FFmpeg extension is loadable.
        val mpeg4 = isFfmpegExtensionAvailable()

        return JSONObject().apply {
            put("v", JSONObject()
                .put("h264", video.h264)
                .put("hevc", video.hevc)
                .put("av1", video.av1)
                .put("vp9", video.vp9)
                .put("mpeg4", mpeg4))
            put("hdr", hdr)
            // 10-bit HEVC decoder available.
            put("v10", video.tenBit)
            // AVC High 10 decoder available.
            put("avc10", video.avc10)
            put("a", JSONObject()
                .put("aac", audio.aac)
                .put("ac3", audio.ac3)
                .put("eac3", audio.eac3)
                .put("dts", audio.dts)
                .put("opus", audio.opus)
                .put("flac", audio.flac)
                .put("truehd", mpeg4))
            put("c", JSONObject()
                .put("mp4", true)
                .put("webm", true)
                .put("mkv", true)
                .put("ts", true)
                .put("avi", mpeg4)
                .put("mov", true))
            put("max", JSONObject().put("w", video.maxWidth).put("h", video.maxHeight))
        }
    }

    /**
     * True if an HDMI-type output reports more than two channels or an AC3/E-AC3/DTS/DTS-HD
     * encoding. Also true when no HDMI-type output is present or the output devices can't be
     * queried; false only when HDMI-type outputs exist and none of them advertises surround.
     */
    fun supportsSurroundOutput(context: Context): Boolean {
        // If the service cannot be cast to AudioManager, the result is true, the same as the
        // fail-open paths below.
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return true
        // Fail open if the device query throws.
        val outputs = runCatching {
            am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        }.getOrNull() ?: return true
        var anyHdmiPresent = false
        // The loop returns on the first HDMI-type output with surround, so later outputs are not
        // examined.
        for (d in outputs) {
            val isHdmiLike = d.type == AudioDeviceInfo.TYPE_HDMI ||
                d.type == AudioDeviceInfo.TYPE_HDMI_ARC ||
                d.type == AudioDeviceInfo.TYPE_HDMI_EARC
            if (!isHdmiLike) continue
            anyHdmiPresent = true
            // An output reporting only 1 or 2 channels falls through to the encoding check.
            if (d.channelCounts.any { it > 2 }) return true
            val encodings = d.encodings
            if (encodings.any { enc ->
                    enc == AudioFormat.ENCODING_AC3 ||
                        enc == AudioFormat.ENCODING_E_AC3 ||
                        enc == AudioFormat.ENCODING_DTS ||
                        enc == AudioFormat.ENCODING_DTS_HD
                }) return true
        }
        // HDMI-type outputs without surround support hide it; no HDMI-type output at all allows it.
        return !anyHdmiPresent
    }

    private fun videoSupport(): VideoCaps {
        var h264 = false
        var hevc = false
        var av1 = false
        var vp9 = false
        var tenBit = false
        var avc10 = false
        var hevcHdrProfiles = false
        // Running maximum (by area) of the decoder resolution across hardware decoders.
        var maxWidth = 0
        var maxHeight = 0
        fun updateMax(info: MediaCodecInfo, mime: String) {
            val caps = runCatching { info.getCapabilitiesForType(mime) }.getOrNull() ?: return
            val vc = caps.videoCapabilities ?: return
            // A width or height query that throws reads as 0, so that decoder is skipped by the
            // positivity check below.
            val w = runCatching { vc.supportedWidths.upper }.getOrDefault(0)
            val h = runCatching { vc.supportedHeights.upper }.getOrDefault(0)
            // Both dimensions must be positive, and decoders are compared by area. For example,
            // 4096x2176 (8,912,896 pixels) replaces 3840x2160 (8,294,400 pixels), and the width
            // and height are always taken from the same decoder.
            if (w > 0 && h > 0 && w * h > maxWidth * maxHeight) {
                maxWidth = w
                maxHeight = h
            }
        }
        val list = MediaCodecList(MediaCodecList.REGULAR_CODECS)

        for (info in list.codecInfos) {
            // Encoders are skipped here. Software decoders are skipped on the next line, unlike
            // the audio pass, which counts both.
            if (info.isEncoder) continue
            // Only hardware decoders count for video support.
            if (!info.isHardwareDecoder()) continue
            for (mime in info.supportedTypes) {
                // The comparison ignores case, because the MIME constants are lowercase.
                when (mime.lowercase()) {
                    MIME_HEVC -> {
                        hevc = true
                        if (info.hasHevc10Bit()) tenBit = true
                        if (info.hasHevcHdrProfiles()) hevcHdrProfiles = true
                        updateMax(info, mime)
                    }
                    MIME_AV1 -> {
                        av1 = true
                        updateMax(info, mime)
                    }
                    MIME_VP9 -> {
                        vp9 = true
                        updateMax(info, mime)
                    }
                    MIME_H264 -> {
                        h264 = true
                        if (info.hasAvcHigh10()) avc10 = true
                        updateMax(info, mime)
                    }
                }
            }
        }

        // Fall back to 1080p when no decoder reported a usable resolution.
        if (maxWidth == 0 || maxHeight == 0) { maxWidth = 1920; maxHeight = 1080 }

        return VideoCaps(h264, hevc, av1, vp9, tenBit, avc10, hevcHdrProfiles, maxWidth, maxHeight)
    }

    private fun audioSupport(context: Context): AudioCaps {
        var aac = false
        var ac3 = false
        var eac3 = false
        var dts = false
        var opus = false
        var flac = false

        // Pass 1: every decoder in the codec list, software or hardware.
        val list = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        // This pass only sets flags to true. Pass 2 can add ac3, eac3 or dts but never clears a
        // flag found here.
        for (info in list.codecInfos) {
            if (info.isEncoder) continue
            for (mime in info.supportedTypes) {
                when (mime.lowercase()) {
                    MIME_AAC  -> aac  = true
                    MIME_AC3  -> ac3  = true
                    MIME_EAC3 -> eac3 = true
                    MIME_OPUS -> opus = true
                    MIME_FLAC -> flac = true
                    in MIME_DTS -> dts = true
                }
            }
        }

        // Pass 2: encodings that HDMI-type outputs accept for passthrough.
        runCatching {
            // A failed cast or device query lands in onFailure and leaves the pass 1 results
            // intact.
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            for (device in am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                if (device.type != AudioDeviceInfo.TYPE_HDMI &&
                    device.type != AudioDeviceInfo.TYPE_HDMI_ARC &&
                    device.type != AudioDeviceInfo.TYPE_HDMI_EARC) continue
                for (enc in device.encodings) {
                    // Only AC3, E-AC3 and DTS/DTS-HD come from passthrough. AAC, Opus and FLAC
                    // depend on decoders alone.
                    when (enc) {
                        AudioFormat.ENCODING_AC3  -> ac3  = true
                        AudioFormat.ENCODING_E_AC3 -> eac3 = true
                        AudioFormat.ENCODING_DTS,
                        AudioFormat.ENCODING_DTS_HD -> dts = true
                    }
                }
            }
        }.onFailure { Log.w(TAG, "passthrough probe failed", it) }

        return AudioCaps(aac, ac3, eac3, dts, opus, flac)
    }

    /**
     * True if the codec advertises an HEVC Main10, Main10 HDR10 or Main10 HDR10+ profile.
     * The MIME type alone does not distinguish 10-bit HEVC, so the profile levels are checked.
     */
    private fun MediaCodecInfo.hasHevc10Bit(): Boolean {
        val caps = runCatching { getCapabilitiesForType(MIME_HEVC) }.getOrNull() ?: return false
        return (caps.profileLevels ?: emptyArray()).any { p ->
            p.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10
                || p.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10
                || p.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus
        }
    }

    /**
     * True if the codec advertises the AVC High 10 profile.
     */
    private fun MediaCodecInfo.hasAvcHigh10(): Boolean {
        val caps = runCatching { getCapabilitiesForType(MIME_H264) }.getOrNull() ?: return false
        return (caps.profileLevels ?: emptyArray()).any { p ->
            p.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10
        }
    }

    /**
     * True if the codec advertises an HEVC Main10 HDR10 or Main10 HDR10+ profile; a subset of
     * [hasHevc10Bit].
     */
    private fun MediaCodecInfo.hasHevcHdrProfiles(): Boolean {
        val caps = runCatching { getCapabilitiesForType(MIME_HEVC) }.getOrNull() ?: return false
        return (caps.profileLevels ?: emptyArray()).any { p ->
            p.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10
                || p.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus
        }
    }

    private fun hdrSupport(context: Context): Boolean {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return false
        val display = dm.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
        val caps = runCatching { display.hdrCapabilities }.getOrNull() ?: return false
        val types = caps.supportedHdrTypes ?: intArrayOf()
        // Any advertised HDR type counts. A null or empty list means no HDR.
        return types.isNotEmpty()
    }

    /**
     * True if the Media3 FFmpeg extension native libs are loadable.
     */
    private fun isFfmpegExtensionAvailable(): Boolean {
        // runCatching catches any Throwable, including a native link failure, and reports it as
        // unavailable.
        return runCatching { FfmpegLibrary.isAvailable() }
            .getOrElse {
                // Treat a failing check as absent and log it.
                Log.w(TAG, "FfmpegLibrary check failed", it)
                false
            }
    }

    /**
     * True only for genuine hardware decoders. `isHardwareAccelerated` is API 29+; before that we
     * use the name-prefix heuristic which catches the canonical software codec prefixes.
     */
    private fun MediaCodecInfo.isHardwareDecoder(): Boolean {
        // API 29 is Build.VERSION_CODES.Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isHardwareAccelerated
        }
        // Any name not matching a listed software prefix is treated as hardware, including unknown
        // software codecs.
        val n = name.lowercase()
        // canonical software-decoder prefixes
        return !n.startsWith("c2.android.") &&
            !n.startsWith("omx.google.") &&
            !n.startsWith("omx.ffmpeg.") &&
            !n.contains(".sw.")
    }
}
