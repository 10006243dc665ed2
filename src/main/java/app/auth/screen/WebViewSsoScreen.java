/*
 * Marks the web-view SSO screen. Equality ignores the route, so every WebViewSsoScreen equals
 * every other, with a fixed hash code and the label "Webview".
 */
package app.auth.screen;

public final class WebViewSsoScreen extends SsoScreen {
    public static final WebViewSsoScreen WEB_VIEW = new WebViewSsoScreen("web_view_sso_screen");

    public WebViewSsoScreen(Object route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof WebViewSsoScreen)) {
            return false;
        }

        // The route passed at construction is never compared, so instances with different routes
        // are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches the rule in equals that all instances are equal.
        return 907401869;
    }

    @Override
    public final String toString() {
        return "Webview";
    }
}
