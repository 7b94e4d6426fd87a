/*
 * Supplies media extractor arrays; unless overridden, the per-URI variant ignores the URI and
 * response headers and returns the default set.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import java.util.Map;

public interface ExtractorProvider {
    Extractor[] createDefaultExtractors();

    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }
}
