/*
 * Joins the screen and scope component contracts and adds access to a screen navigator.
 */
package contracts;

import screens.ScreenComponent;
import screens.ScreenNavigator;

import scopes.ScopeComponent;

public interface ScreenContract extends ScreenComponent, ScopeComponent {
    ScreenNavigator getNavigator();
}
