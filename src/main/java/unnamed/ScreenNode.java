/*
 * Owns one ScreenDispatcher and passes each dispatch call's four arguments unchanged to its handle
 * method.
 */
package unnamed;

public final class ScreenNode {
    public final ScreenDispatcher dispatcher = new ScreenDispatcher();

    public final void dispatch(Session session, UiHost ui, Settings settings, DispatchState state) {
        dispatcher.handle(session, ui, settings, state);
    }
}
