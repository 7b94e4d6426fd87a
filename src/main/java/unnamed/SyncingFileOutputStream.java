/*
 * Forwards every write and flush straight to a FileOutputStream opened on the given file. On the
 * first close it flushes, forces the descriptor to disk with sync and then closes the underlying
 * stream.
 */
package unnamed;

import android.util.Log;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that syncs its file descriptor to disk before closing.
 */
public final class SyncingFileOutputStream extends OutputStream {
    public final FileOutputStream fileOutputStream;
    public boolean closed = false;

    public SyncingFileOutputStream(File file) throws FileNotFoundException {
        fileOutputStream = new FileOutputStream(file);
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream fos = this.fileOutputStream;
        // Later calls return at once, so closing twice syncs and closes only once.
        if (closed) return;
        closed = true;
        flush();

        try {
            fos.getFD().sync();
        } catch (IOException e) {
            Log.w("AtomicFile", "Failed to sync file descriptor:", e);
        }

        fos.close();
    }

    @Override
    public final void flush() throws IOException {
        fileOutputStream.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        fileOutputStream.write(b);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        fileOutputStream.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        fileOutputStream.write(b, off, len);
    }
}
