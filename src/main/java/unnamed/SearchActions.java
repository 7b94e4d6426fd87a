package unnamed;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

// The handlers that SearchScreenKt remembers (click, focus, key and text handlers).

/** A focus handler: keeps whether its element (a chip, the clear button, the field) has focus. */
final class ToggleAction implements Clock {
    private final int index;
    private final MutableState focused;

    ToggleAction(int index, MutableState focused) {
        this.index = index;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object state) {
        focused.setValue(((FocusState) state).isFocused());
        return Unit.INSTANCE;
    }
}

/** The query field's text (0) or a genre chip (1): shows it in the field and searches it. */
final class SearchStateAction implements Clock {
    private final SearchViewState viewModel;
    private final MutableState query;
    private final int index;

    SearchStateAction(SearchViewState viewModel, MutableState query, int index) {
        this.viewModel = viewModel;
        this.query = query;
        this.index = index;
    }

    @Override
    public Object invoke(Object text) {
        query.setValue(text);
        viewModel.onQueryChanged((String) text);
        return Unit.INSTANCE;
    }
}

/** The clear button: empties the field, which brings back the prompt, and gives the field the focus (the button goes). */
final class AutoSearchAction implements OnSwitchedCallback {
    private final SearchViewState viewModel;
    private final MutableState query;
    private final MutableState focused;
    private final Connection scope;

    AutoSearchAction(SearchViewState viewModel, MutableState query, MutableState focused, Connection scope) {
        this.viewModel = viewModel;
        this.query = query;
        this.focused = focused;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        query.setValue("");
        viewModel.onQueryChanged("");
        scope.requestFocus();
        return Unit.INSTANCE;
    }
}

/** The query field's keys: DOWN leaves the field for what is below it (the remote can't type it). */
final class ScrollAction implements Clock {
    private final ScopeRef focus;
    private final MutableState focused;
    private final int index;

    ScrollAction(ScopeRef focus, MutableState focused, int index) {
        this.focus = focus;
        this.focused = focused;
        this.index = index;
    }

    @Override
    public Object invoke(Object event) {
        android.view.KeyEvent key = (android.view.KeyEvent) event;
        if (key.getKeyCode() != android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
            return false;
        }
        if (key.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            focus.moveDown();
        }
        return true;
    }
}

/** The results box's focus handler (it captures the field's focus; what it did with it can't be worked out). */
final class ResetAction implements Clock {
    private final Connection scope;
    private final int index;

    ResetAction(Connection scope, int index) {
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Object invoke(Object state) {
        return Unit.INSTANCE;
    }
}

/** An empty handler (the glow's size change). */
final class EmptyLambda implements Clock {
    private final int index;

    EmptyLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object size) {
        return Unit.INSTANCE;
    }
}

/** The saved query's first value: empty. */
final class StateHolder implements OnSwitchedCallback {
    private final int index;

    StateHolder(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return new MutableValue("");
    }
}
