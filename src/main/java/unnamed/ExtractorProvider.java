package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    qn0[] createDefaultExtractors();

    /**
     * By default the URI and response headers are ignored, and the default extractors are
     * returned.
     */
    default qn0[] createExtractors(Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }
}
