/*
 * Holds the Arrangement constants, padding and focusProperties helpers, font weights and
 * viewModelScope that the screens use. Top and Start each appear twice: once as the raw
 * Arrangement (e, c) and once wrapped in cf or bf (d, b). Every padding helper ends in
 * LiveUi.padding with explicit start, top, end and bottom values. For example, P(m, 8, 4) becomes
 * padding(8, 4, 8, 4). The defaults mask is ignored by Q, S and g, so callers must pass 0
 * themselves for any side they leave defaulted.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Library helpers; each member is the library call named on it. */
public final class h60 {
    /**
     * Private, so only the static members are ever used.
     */
    private h60() {
    }

    /** Arrangement.Top. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical e = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** viewModelScope. */
    public static CoroutineScope I(ViewModel viewModel) {
        // Returns the ViewModel's own scope, which androidx cancels when the ViewModel is cleared,
        // so coroutines launched in it end with the ViewModel.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Arrangement.Start (c). */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal c = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Top. */
    public static final cf d = new cf(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());

    /** Arrangement.Start. */
    public static final bf b = new bf(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    /** Arrangement.SpaceBetween. */
    public static final bf f = new bf(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween());
    /** padding(horizontal, vertical). */
    public static su1 Q(androidx.compose.ui.Modifier m, float horizontal, float vertical, int defaults) { return LiveUi.padding(m, horizontal, vertical, horizontal, vertical); }

    /** focusProperties(block). */
    public static su1 D(androidx.compose.ui.Modifier m, mu0 block) { return LiveUi.focusProperties(m, block); }

    /** FontWeight.ExtraBold. */
    public static pt0 E() { return pt0.extraBold; }

    /** FontWeight.Bold. */
    public static pt0 F() { return pt0.bold; }

    /** padding(all). */
    public static su1 O(androidx.compose.ui.Modifier m, float all) { return LiveUi.padding(m, all, all, all, all); }

    /** padding(horizontal, vertical). */
    public static su1 P(androidx.compose.ui.Modifier m, float horizontal, float vertical) { return LiveUi.padding(m, horizontal, vertical, horizontal, vertical); }

    /** padding(start, top, end, bottom). */
    public static su1 R(androidx.compose.ui.Modifier m, float start, float top, float end, float bottom) { return LiveUi.padding(m, start, top, end, bottom); }

    /** padding(start, top, end, bottom); defaulted sides come as 0. */
    public static su1 S(androidx.compose.ui.Modifier m, float start, float top, float end, float bottom, int defaults) { return LiveUi.padding(m, start, top, end, bottom); }

    /** PaddingValues(bottom = bottom); the other sides are defaulted (0). */
    public static p52 g(float bottom, int defaults) { return LiveUi.paddingValues(0F, 0F, 0F, bottom); }
}
