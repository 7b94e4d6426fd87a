/*
 * Holds two overloads. One runs a SuspendTask with a null argument. The other refreshes a
 * SelectionUiState and submits a non-empty, non-collapsed selection on the selector's dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

private suspend fun WrappedSuspendCoroutine(
    fn: SuspendTask,
): Any? = fn(null)

private suspend fun WrappedSuspendCoroutine(
    state: SelectionUiState,
): Unit {
    state.refresh()
    val sq = state.currentSelection()
    if (sq != null) {
        val text = sq.first
        val selName = sq.second
        val fetchedLangMap = state.selector
        if (fetchedLangMap != null && text.length != 0 && !selName.collapsed) {
            withContext(fetchedLangMap.dispatcher) {
                fetchedLangMap.submit(selName, text)
            }
        }
    }
    // loaded is set even when nothing was submitted.
    state.loaded = true
}
