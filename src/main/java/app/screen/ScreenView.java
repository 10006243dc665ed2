/*
 * Screen contract, on top of Navigable, that exposes error and loading state as LiveData and can
 * scroll its content to a given position.
 */
package app.screen;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

public interface ScreenView extends Navigable {
    MutableLiveData getErrorState();

    MutableLiveData getLoadingState();

    /**
     * The position is passed straight to the implementation. This contract sets no range on it.
     */
    void scrollToPosition(int position);
}
