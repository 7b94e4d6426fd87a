package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** R8-merged helpers; each member is the library call named on it. */
public final class h60 {
    private h60() {
    }

    /** Arrangement.Top. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical e = Padding.columnArrangement;

    /** Modifier.padding(start, top, end, bottom). */
    public static UiModifier R(androidx.compose.ui.Modifier m, float start, float top, float end, float bottom) {
        return Padding.paddingSides(m, start, top, end, bottom, 0);
    }

    /** Modifier.padding(all). */
    public static UiModifier O(androidx.compose.ui.Modifier m, float all) {
        return Padding.padding(m, all, all);
    }

    /** viewModelScope. */
    public static CoroutineScope I(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Arrangement.Start (c), Arrangement.Top (d). */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal c = Padding.errorRowArrangement;
    public static final androidx.compose.foundation.layout.Arrangement.Vertical d = Padding.columnArrangement;

    /** Modifier.padding(all). */
    public static su1 O(androidx.compose.ui.Modifier m, float all) {
        return su1.wrap(Padding.padding(m, all, all));
    }

    /** Modifier.padding(start, top, end, bottom). */
    public static su1 S(androidx.compose.ui.Modifier m, float start, float top, float end, float bottom, int defaults) {
        return su1.wrap(Padding.paddingSides(m, start, top, end, bottom, defaults));
    }
}
