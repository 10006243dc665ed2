package app.update2;

import app.flow.ReadOnlyStateFlow;

/**
 * Update screen actions plus a read-only state stream for observers.
 */
public interface AppUpdateUiController {
    void onUpdateClick();

    ReadOnlyStateFlow<AppUpdateUiState> getState();

    void onCloseClick();
}
