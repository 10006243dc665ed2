/*
 * Navigable view model actions for the autoresponse banner, creation and navigation.
 */
package navigation2;

import navigation.Navigable;

public interface AutoresponseMotivatorViewModel extends Navigable {
    void navigateToAutoresponse();

    void onBannerAction();

    void onCreateAutoresponseClick();
}
