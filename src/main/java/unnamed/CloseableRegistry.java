/*
 * Keeps named AutoCloseable resources in a shared CloseableState so they can be closed together.
 * addCloseable stores a resource under a key, getCloseable looks one up, and clearAll closes
 * everything once and then calls the onCleared hook that subclasses may override. Map and set
 * access happen while holding the state's lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableRegistry {
    public final CloseableState closeables = new CloseableState();

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableState closeableState = this.closeables;
        if (closeableState != null) {
            if (!closeableState.closed) {
                Object lock = closeableState.lock;
                synchronized (lock) {
                    // put returns the value previously held under the key, and the variable is
                    // reused, so it is that replaced value, not the new one, that reaches
                    // closeQuietly below.
                    closeable = closeableState.map.put(key, closeable);
                }
                CloseableState.closeQuietly(closeable);
                return;
            }
            // The registry is already cleared, so the incoming resource is never stored and goes
            // straight to closeQuietly.
            CloseableState.closeQuietly(closeable);
        }
    }

    public final void clearAll() {
        CloseableState closeableState = this.closeables;
        if (closeableState != null && !closeableState.closed) {
            // Set before the lock is taken, so later addCloseable calls close new resources
            // instead of storing them.
            closeableState.closed = true;
            synchronized (closeableState.lock) {
                Iterator it = closeableState.map.values().iterator();
                while (it.hasNext()) {
                    AutoCloseable closeable = (AutoCloseable) it.next();
                    CloseableState.closeQuietly(closeable);
                }
                Iterator setIterator = closeableState.set.iterator();
                while (setIterator.hasNext()) {
                    AutoCloseable setCloseable = (AutoCloseable) setIterator.next();
                    CloseableState.closeQuietly(setCloseable);
                }
                // Only the set is emptied; map entries stay in place after being closed, so
                // getCloseable can still return them.
                closeableState.set.clear();
            }
        }
        // Runs on every call, even when the state was already closed.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableState closeableState = this.closeables;
        if (closeableState != null) {
            synchronized (closeableState.lock) {
                return closeableState.map.get(key);
            }
        }
        return null;
    }

    public void onCleared() {
    }
}
