/*
 * Navigable list screen that exposes resume previews as a StateFlow and can close itself or clear
 * its items.
 */
package app.feed.views;

import navigation.Navigable;

import kotlinx.coroutines.flow.StateFlow;

public interface ListScreenView extends Navigable {
    void onClose();

    StateFlow<ResumePreviewUIState> getItems();

    void clearItems();
}
