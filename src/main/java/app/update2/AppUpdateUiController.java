/*
 * Contract for an app-update UI: two click handlers plus a StateFlow exposing the current
 * AppUpdateUiState.
 */
package app.update2;

import kotlinx.coroutines.flow.StateFlow;

public interface AppUpdateUiController {
    void onUpdateClick();

    StateFlow<AppUpdateUiState> getState();

    void onCloseClick();
}
