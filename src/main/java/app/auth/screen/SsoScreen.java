package app.auth.screen;

/**
 * A screen of the single-sign-on flow (web view or custom tab), named by its route.
 */
public abstract class SsoScreen {
    public final Object route;

    protected SsoScreen(Object route) {
        this.route = route;
    }
}
