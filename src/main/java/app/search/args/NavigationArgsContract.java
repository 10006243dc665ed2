/*
 * Marker interface giving NavigationContract a separate type with no added members.
 */
package app.search.args;

import app.navigation.NavigationContract;

public interface NavigationArgsContract extends NavigationContract {
}
