/*
 * Keeps the captured values of the panel list's content block without running it: invoke always
 * throws UnsupportedOperationException, so any caller that renders this content fails.
 */
package unnamed;

/** The panel list's content (OverlayContentRenderer's LazyColumn content): its captures only (see PanelComposables.kt). */
final class OverlayContentState implements Clock {
    /**
     * Stored as Object, so readers must cast back to the constructor's parameter types.
     */
    final Object boxScope, a, b, onA, onB, scope, list, state;
    final int count;
    final float maxHeightPx;

    OverlayContentState(BoxScopeHolder boxScope, Clock a, Clock b, OnSwitchedCallback onA, OnSwitchedCallback onB, q30 scope, hi1 list, int count, float maxHeightPx, wx1 state) {
        this.boxScope = boxScope; this.a = a; this.b = b; this.onA = onA; this.onB = onB;
        this.scope = scope; this.list = list; this.count = count; this.maxHeightPx = maxHeightPx; this.state = state;
    }

    @Override public Object invoke(Object listScope) {
        throw new UnsupportedOperationException("OverlayContentState: the app holds only its caller");
    }
}
