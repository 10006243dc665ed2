/*
 * Marks the custom-tab SSO screen. Equality ignores the route, so every CustomTabSsoScreen equals
 * every other, with a fixed hash code and the label "CustomTab".
 */
package app.auth.screen;

public final class CustomTabSsoScreen extends SsoScreen {
    public static final CustomTabSsoScreen CUSTOM_TAB = new CustomTabSsoScreen("custom_tab_sso_screen");

    public CustomTabSsoScreen(Object route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CustomTabSsoScreen)) {
            return false;
        }

        // The route given to the constructor plays no part here, so two instances built with
        // different routes still compare equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 1895531512;
    }

    @Override
    public final String toString() {
        return "CustomTab";
    }
}
