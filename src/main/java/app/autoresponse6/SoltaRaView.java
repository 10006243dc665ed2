/*
 * Extends NavigationController with a single retry-click callback for implementers to handle.
 */
package app.autoresponse6;

import navigation.NavigationController;

public interface SoltaRaView extends NavigationController {

    void onRetryClicked();
}
