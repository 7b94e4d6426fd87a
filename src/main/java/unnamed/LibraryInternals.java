package unnamed;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;
import kotlinx.coroutines.flow.internal.NopCollector;

/**
 * Library declarations that are Kotlin-internal to their library: public in bytecode, so Java
 * reaches them where Kotlin code outside the library can't. Each hands on to the library's own.
 */
public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** Material's LocalTypography (internal to Kotlin). */
    public static androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> localTypography() {
        return androidx.compose.material3.TypographyKt.getLocalTypography();
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) as its packed value (Kotlin sees only the value class). */
    public static long packedConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE: shareIn's "no initial value". */
    public static final Object NO_VALUE = SharedFlowKt.NO_VALUE;

    /** kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL: a flow's "no value yet". */
    public static final Object NULL = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    /** kotlinx.coroutines.flow.internal.NopCollector: the collector of Flow.collect(). */
    public static final FlowCollector<Object> NOP_COLLECTOR = NopCollector.INSTANCE;

    /** new ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow). */
    public static <T, R> Flow<R> transformLatest(
            Function3<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ?> transform,
            Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowTransformLatest<>(transform, flow, context, capacity, onBufferOverflow);
    }

    /** new PressGestureScopeImpl(density): the press scope of foundation's tap gestures. */
    public static PressGestureScope pressGestureScope(Density density) {
        return new PressGestureScopeImpl(density);
    }

    /** new LayoutWeightElement(weight, fill): RowScope/ColumnScope.weight's element. */
    public static androidx.compose.ui.Modifier weight(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    /** BoxScopeInstance.align(modifier, alignment). */
    public static androidx.compose.ui.Modifier boxAlign(androidx.compose.ui.Modifier m, androidx.compose.ui.Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(m, alignment);
    }

    /** RowScopeInstance.align(modifier, alignment). */
    public static androidx.compose.ui.Modifier rowAlign(androidx.compose.ui.Modifier m, androidx.compose.ui.Alignment.Vertical alignment) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.align(m, alignment);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static androidx.compose.ui.layout.MeasurePolicy boxPolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** ColumnKt.columnMeasurePolicy(arrangement, alignment). */
    public static androidx.compose.ui.layout.MeasurePolicy columnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer c) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, c, 0);
    }

    /** RowKt.rowMeasurePolicy(arrangement, alignment). */
    public static androidx.compose.ui.layout.MeasurePolicy rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer c) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, c, 0);
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags). */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** rememberCoroutineScope()'s scope (EffectsKt.createCompositionCoroutineScope), which the caller remembers itself. */
    public static kotlinx.coroutines.CoroutineScope compositionScope(androidx.compose.runtime.Composer c) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, c);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints): Box's measure policy. */
    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagate) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagate);
    }

    /** ColumnScopeInstance: the scope whose weight() a Column child uses. */
    public static final androidx.compose.foundation.layout.ColumnScope COLUMN_SCOPE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    /** ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0) (remembered). */
    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer c) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, c, 0);
    }

    /** RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0) (remembered). */
    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer c) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, c, 0);
    }

    /** BoxScopeInstance: the scope whose align() a Box child uses. */
    public static final androidx.compose.foundation.layout.BoxScope BOX_SCOPE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

    /** foundation's MutationInterruptedException. */
    public static java.util.concurrent.CancellationException mutationInterrupted() {
        return new androidx.compose.foundation.MutationInterruptedException();
    }
    /** Result.throwOnFailure (published for inline code, so not callable from Kotlin). */
    static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /** Illuminant.D50Xyz (internal to ui-graphics): the D50 white point in XYZ. */
    public static float[] d50Xyz() {
        return androidx.compose.ui.graphics.colorspace.Illuminant.INSTANCE.getD50Xyz$ui_graphics();
    }
}
