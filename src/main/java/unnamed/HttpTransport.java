/*
 * Declares a source transport: open by id, create periods and requests, query length, response and
 * headers, then cancel, finish or release.
 */
package unnamed;

import java.io.IOException;

public interface HttpTransport {
    hy2 createPeriod(MediaSourceId id, long position);

    r03 createRequest(zn2 request);

    void release();

    void cancel();

    void finish();

    long getLength(zn2 request);

    void open(MediaSourceId id) throws IOException;

    xn2 getResponse(boolean reset);

    kj2 getHeaders();
}
