/*
 * Adds no members to NavigationController, so it serves only as a distinct type.
 */
package app.autoresponse6;

import navigation.NavigationController;

public interface AutoresponseMarker extends NavigationController {
}
