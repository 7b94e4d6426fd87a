// Stands in for the catalogue side of the Galvevan backend server, which can't be had here:
// reads stubs/data/catalog.json and its media files and turns them into the JSON shapes of the
// app's DTOs (com.galvevan.tv.data) and into HLS playlists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Catalog {
    /** Catalogue keys that are not MediaItem fields; they feed other answers and are left out of items. */
    private static final Set<String> PRIVATE = Set.of("rating", "cast", "markers", "seasons", "audio", "subtitles");

    final JsonObject root;
    final JsonObject media;
    /** Movies, series and episodes by id, each already in MediaItem shape (plus PRIVATE keys). */
    final Map<Long, JsonObject> items = new LinkedHashMap<>();
    /** Movies and series, in catalogue order: what lists and search answer. */
    final List<Long> topLevel = new ArrayList<>();
    final Map<Long, Long> seriesOf = new LinkedHashMap<>();
    private final Path dir;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private Catalog(Path dir) throws IOException {
        this.dir = dir;
        root = JsonParser.parseString(new String(file("catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        media = root.getAsJsonObject("media");
        for (JsonElement e : root.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("type", "movie");
            m.addProperty("media_type", "movie");
            put(m, true);
        }
        for (JsonElement e : root.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("type", "series");
            s.addProperty("media_type", "tv");
            s.addProperty("series_name", s.get("title").getAsString());
            put(s, true);
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                JsonObject season = se.getAsJsonObject();
                int number = 0;
                for (JsonElement ee : season.getAsJsonArray("episodes")) {
                    JsonObject ep = ee.getAsJsonObject().deepCopy();
                    ep.addProperty("type", "episode");
                    ep.addProperty("media_type", "tv");
                    ep.addProperty("season_number", season.get("seasonNumber").getAsInt());
                    ep.addProperty("episode_number", ++number);
                    for (String[] k : new String[][] {{"series_name", "series_name"}, {"series_tmdb_id", "series_tmdb_id"},
                            {"series_first_air_date", "series_first_air_date"}, {"overview", "series_overview"},
                            {"genres", "series_genres"}, {"poster_path", "series_poster_path"}, {"height", "height"}}) {
                        if (s.has(k[0])) ep.add(k[1], s.get(k[0]));
                    }
                    put(ep, false);
                    seriesOf.put(ep.get("id").getAsLong(), s.get("id").getAsLong());
                }
            }
        }
    }

    private void put(JsonObject item, boolean top) {
        long id = item.get("id").getAsLong();
        // Titles without art are hidden by the app (filterDisplayable), so every title gets a poster
        // path; the images themselves are not served.
        if (top && !item.has("poster_path")) item.addProperty("poster_path", "/poster-" + id + ".jpg");
        items.put(id, item);
        if (top) topLevel.add(id);
    }

    /** Class path /stubdata/ first; a folder (system property stub.data, else ./stubs/data) otherwise. */
    static Catalog load() throws IOException {
        String prop = System.getProperty("stub.data");
        Path dir = prop != null ? Path.of(prop)
                : Catalog.class.getResource("/stubdata/catalog.json") == null ? Path.of("stubs", "data") : null;
        return new Catalog(dir);
    }

    byte[] file(String name) throws IOException {
        byte[] cached = files.get(name);
        if (cached != null) return cached;
        byte[] bytes;
        if (dir != null) {
            bytes = Files.readAllBytes(dir.resolve(name));
        } else {
            try (InputStream in = Catalog.class.getResourceAsStream("/stubdata/" + name)) {
                if (in == null) throw new FileNotFoundException(name);
                bytes = in.readAllBytes();
            }
        }
        files.put(name, bytes);
        return bytes;
    }

    JsonObject raw(long id) {
        return items.get(id);
    }

    /** The item as a MediaItem; position is added when known. */
    JsonObject view(long id, Double position) {
        JsonObject src = items.get(id), o = new JsonObject();
        src.entrySet().forEach(e -> { if (!PRIVATE.contains(e.getKey())) o.add(e.getKey(), e.getValue()); });
        if (position != null) o.addProperty("position", position);
        return o;
    }

    /** Series of an episode, or the item itself. */
    long owner(long id) {
        return seriesOf.getOrDefault(id, id);
    }

    /** The item's audio or subtitle tracks: its own, else its series', else the catalogue's. */
    JsonArray tracks(long id, String kind) {
        for (JsonObject o : new JsonObject[] {items.get(id), items.get(owner(id)), root}) {
            if (o.has(kind)) return o.getAsJsonArray(kind);
        }
        return new JsonArray();
    }

    /** What plays for an id: the item itself, or a series' first episode. */
    long playable(long id) {
        JsonObject item = items.get(id);
        if (item != null && item.has("seasons")) {
            return item.getAsJsonArray("seasons").get(0).getAsJsonObject()
                    .getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsLong();
        }
        return id;
    }

    List<Long> byType(String mediaType) {
        return topLevel.stream().filter(id -> mediaType == null
                || mediaType.equals(items.get(id).get("media_type").getAsString())).toList();
    }

    List<Long> search(String text) {
        String needle = fold(text);
        return topLevel.stream().filter(id -> {
            JsonObject i = items.get(id);
            return fold(str(i, "title") + " " + str(i, "original_title") + " " + str(i, "genres")).contains(needle);
        }).toList();
    }

    Set<String> genres(long id) {
        Set<String> out = new HashSet<>();
        for (String g : str(items.get(owner(id)), "genres").split(",")) if (!g.isBlank()) out.add(g.trim());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    // ── HLS ──────────────────────────────────────────────────────────────

    double segmentSeconds() {
        return media.get("segmentSeconds").getAsDouble();
    }

    /**
     * The master playlist: the catalogue's audio languages as renditions muxed in the stream, each
     * subtitle track of item [id] as a WebVTT rendition (subs1.m3u8, subs2.m3u8, ... in the order of
     * its playback answer), and two variants of the same segments, full size (index.m3u8) and half
     * (low.m3u8); a transcode to [height] (not 0) has its one variant at that height instead.
     */
    String master(long id, int height) {
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        boolean first = true;
        for (JsonElement e : root.getAsJsonArray("audio")) {
            JsonObject a = e.getAsJsonObject();
            b.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"").append(a.get("language").getAsString())
                    .append("\",NAME=\"").append(a.get("title").getAsString()).append("\",AUTOSELECT=YES")
                    .append(first ? ",DEFAULT=YES\n" : "\n");
            first = false;
        }
        int n = 0;
        for (JsonElement e : tracks(id, "subtitles")) {
            JsonObject sub = e.getAsJsonObject();
            b.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",LANGUAGE=\"").append(sub.get("language").getAsString())
                    .append("\",NAME=\"").append(sub.get("title").getAsString()).append("\",AUTOSELECT=YES,URI=\"subs").append(++n).append(".m3u8\"\n");
        }
        int full = media.get("height").getAsInt();
        for (int h : height > 0 ? new int[] {height} : new int[] {full, full / 2}) {
            b.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(media.get("bitrate").getAsLong() * h / full)
                    .append(",RESOLUTION=").append(media.get("width").getAsInt() * h / full).append('x').append(h)
                    .append(",CODECS=\"").append(media.get("codecs").getAsString()).append("\",AUDIO=\"aud\"").append(n > 0 ? ",SUBTITLES=\"subs\"\n" : "\n")
                    .append(h == full / 2 ? "low.m3u8\n" : "index.m3u8\n");
        }
        return b.toString();
    }

    /** Subtitle rendition [n]: its WebVTT file (subN.vtt) as one segment as long as the item. */
    String subtitles(double duration, String n) {
        StringBuilder b = header(duration, 0).append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        segment(b, false, duration, "sub" + n + ".vtt");
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A VOD playlist as long as the item: the one sample segment repeated, a discontinuity before each repeat. */
    String vod(double duration) {
        double seg = segmentSeconds();
        long count = Math.max(1, (long) Math.ceil(duration / seg));
        StringBuilder b = header(seg, 0).append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long n = 0; n < count; n++) segment(b, n > 0, seg, "seg" + n + ".ts");
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A live playlist: a window of five segments that slides with the clock. */
    String live(long channelId, long nowMillis) {
        double seg = segmentSeconds();
        long first = (long) (nowMillis / 1000.0 / seg) - 5;
        StringBuilder b = header(seg, first).append("#EXT-X-DISCONTINUITY-SEQUENCE:").append(first).append('\n');
        for (long n = first; n < first + 5; n++) segment(b, true, seg, channelId + "/" + n + ".ts");
        return b.toString();
    }

    private static StringBuilder header(double seg, long sequence) {
        return new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append((long) Math.ceil(seg))
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
    }

    private static void segment(StringBuilder b, boolean discontinuity, double seg, String uri) {
        if (discontinuity) b.append("#EXT-X-DISCONTINUITY\n");
        b.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\n", seg)).append(uri).append('\n');
    }

    // ── Live TV ──────────────────────────────────────────────────────────

    List<JsonObject> channels(String tier, Long category, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (tier != null && !tier.equals(str(c, "tier"))) continue;
            if (category != null && c.get("categoryId").getAsLong() != category) continue;
            if (q != null && !fold(str(c, "name")).contains(fold(q))) continue;
            JsonObject o = c.deepCopy();
            o.remove("programs");
            o.remove("slotMinutes");
            o.addProperty("streamUrl", "/api/v1/livetv/stream/" + c.get("id").getAsLong() + ".m3u8");
            out.add(o);
        }
        return out;
    }

    JsonObject channel(long id) {
        for (JsonElement e : root.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Now and the next three programmes: the channel's titles take turns in fixed slots, counted from the epoch. */
    JsonObject epg(JsonObject channel, long nowSeconds) {
        long slot = channel.get("slotMinutes").getAsLong() * 60;
        JsonArray titles = channel.getAsJsonArray("programs"), next = new JsonArray();
        long k = nowSeconds / slot;
        for (long n = k + 1; n <= k + 3; n++) next.add(program(titles, n, slot));
        JsonObject entry = new JsonObject();
        entry.add("now", program(titles, k, slot));
        entry.add("next", next);
        return entry;
    }

    private static JsonObject program(JsonArray titles, long n, long slot) {
        JsonObject p = new JsonObject();
        p.addProperty("title", titles.get((int) (n % titles.size())).getAsString());
        p.addProperty("start_ts", n * slot);
        p.addProperty("stop_ts", (n + 1) * slot);
        return p;
    }

    static List<String> split(String csv) {
        return csv == null ? List.of() : Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }
}
