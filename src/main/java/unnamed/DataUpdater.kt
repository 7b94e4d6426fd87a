/*
 * Applies a transform to the held data under the mutex, only before initialization completes,
 * storing and keeping the result only when it differs.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataUpdater(
  private val mutex: Mutex,
  private val initializerStateHolder: InitializerState,
  private val _initial: DataHolder,
  private val dataStorage: DataStorage,
) {
  suspend fun updateData(transform: DataTransform): Any? {
    mutex.withLock {
      check(!initializerStateHolder.initialized) {
        "InitializerApi.updateData should not be called after initialization is complete."
      }
      val currentData = _initial.value
      val updatedData = transform(currentData)

      updatedData.let { data ->
        if (data != currentData) {
          // Storing first means a throwing store leaves the held value unchanged.
          dataStorage.store(data, /* updateCache= */ false)
          _initial.value = data
        }
      }
      return _initial.value
    }
  }
}
