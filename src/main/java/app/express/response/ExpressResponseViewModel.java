/*
 * Contract for an express-response screen's view model: the UI reads state as a StateFlow of
 * ExpressResponseUiState and events through observeEvents, and sends actions and display changes
 * back through the void methods.
 */
package app.express.response;

import app.flow.StateFlow;
import kotlinx.coroutines.flow.f_2;
import ru.melrivel.app2.components.models.resume.VisibilitySetting;
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState;

public interface ExpressResponseViewModel {
    StateFlow<ExpressResponseUiState> getState();

    f_2 observeEvents();

    void showMessage(String message);

    void showStep(int step);

    void showCounters(int first, int second, int third);

    void onClose();

    void onBack();

    void onRetry();

    void onReload();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void setVisibility(VisibilitySetting visibilitySetting);
}
