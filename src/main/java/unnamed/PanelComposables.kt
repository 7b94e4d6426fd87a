package unnamed

// The player panel that ScreenLaunchTask restarts and OverlayContentRenderer fills: the app holds only
// these callers (nothing in it creates either), so the names below carry their callers' shapes and no UI.

/** The panel's state, as ScreenLaunchTask passes it on. */
class PanelState

object PanelComposables {
    /** The panel(state, two Clock callbacks, two OnSwitchedCallbacks, count) that ScreenLaunchTask restarts. */
    @JvmStatic fun panel(state: PanelState, a: Callback1, b: Callback1, onA: Callback0, onB: Callback0, count: Int, c: dz, changed: Int): Unit =
        throw UnsupportedOperationException("PanelComposables.panel: the app holds only its callers")
}
