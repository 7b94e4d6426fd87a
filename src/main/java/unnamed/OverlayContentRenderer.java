/*
 * Composable content lambda that lays out an overlay inside a sized box. It computes a height
 * limit of 72% of the box, remembers a coroutine scope and an OverlayContentState across calls,
 * and hands them, with fixed bottom padding and label style, to a91.a. When composer.T returns
 * false, it calls composer.W instead.
 */
package unnamed;

import kotlin.Unit;

public final class OverlayContentRenderer implements bv0 {
    public final BoxScopeHolder boxScope;
    public final Clock clockA;
    public final Clock clockB;
    public final OnSwitchedCallback callbackA;
    public final OnSwitchedCallback callbackB;
    public final int count;
    public final wx1 state;

    public OverlayContentRenderer(BoxScopeHolder boxScope, Clock clockA, Clock clockB, OnSwitchedCallback callbackA, OnSwitchedCallback callbackB, int count, wx1 state) {
        this.boxScope = boxScope;
        this.clockA = clockA;
        this.clockB = clockB;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        SizedBoxScope scope = (SizedBoxScope) obj;
        dz composer = (dz) obj2;
        int flags = ((Number) obj3).intValue();
        // When the low two bits of the flags are clear, bit 4 or bit 2 is set from the result of
        // composer.g on the scope.
        if ((flags & 6) == 0) {
            flags |= composer.g(scope) ? 4 : 2;
        }
        if (composer.T(flags & 1, (flags & 0x13) != 18)) {
            wb0 density = scope.a;
            long constraints = scope.b;
            // 72% of the bounded height, or unbounded when there is no height limit
            float px = (v00.c(constraints) ? density.t0(v00.g(constraints)) : Float.POSITIVE_INFINITY) * 0.72f;
            hi1 scopeHolder = ii1.a(composer);
            Object slot = composer.Q();
            Object empty = xy.a;
            // The slot is filled only once, so the same coroutine scope is reused on later calls.
            if (slot == empty) {
                slot = v22.u(composer);
                composer.m0(slot);
            }
            q30 coroutineScope = (q30) slot;
            ap0 layoutModifier = my2.c;
            p52 insets = LiveUi.paddingValues(0.0f, 0.0f, 0.0f, 48.0f);
            LabelStyle labelStyle = new LabelStyle(12.0f, new UiLambdaSet(2));
            // The single | runs every check rather than stopping at the first true one. A change
            // in any captured input, the scope, the holder, count or the computed height marks the
            // state as stale.
            boolean changed = composer.i(this.boxScope) | composer.g(this.clockA) | composer.g(this.clockB) | composer.g(this.callbackA) | composer.g(this.callbackB) | composer.i(coroutineScope) | composer.g(scopeHolder) | composer.e(this.count) | composer.d(px);
            Object content = composer.Q();
            // A fresh OverlayContentState is built on the first call or after any input changes;
            // otherwise the stored one is reused.
            if (changed || content == empty) {
                content = new OverlayContentState(this.boxScope, this.clockA, this.clockB, this.callbackA, this.callbackB, coroutineScope, scopeHolder, this.count, px, this.state);
                composer.m0(content);
            }
            // The stored state is cast to Clock here, so OverlayContentState must implement Clock
            // for this call to succeed.
            a91.a(layoutModifier, scopeHolder, insets, labelStyle, null, null, false, null, (Clock) content, composer, 24966, 488);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
