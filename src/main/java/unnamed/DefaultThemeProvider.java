/*
 * Returns the same DefaultTheme.THEME instance on every getTheme call.
 */
package unnamed;

public final class DefaultThemeProvider implements ThemeProvider {
    @Override
    public final Theme getTheme() {
        return DefaultTheme.THEME;
    }
}
