package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScope, as the content of a Box sees it. */
public final class BoxContentScope {
    public static final BoxContentScope INSTANCE = new BoxContentScope();
    public static final BoxContentScope instance = INSTANCE;

    private BoxContentScope() {
    }

    public UiModifier matchParentSize(Modifier modifier) {
        return UiModifier.of(BoxScopeInstance.INSTANCE.matchParentSize(modifier));
    }

    public UiModifier align(Modifier modifier, Alignment alignment) {
        return UiModifier.of(BoxScopeInstance.INSTANCE.align(modifier, alignment));
    }
}
