/*
 * View contract for choosing work regions: it shows loading or a region picker, enables or
 * disables region input, takes add, remove and back events, and exposes UI state as a StateFlow
 * and the chosen regions as a SharedFlow.
 */
package app.regions;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import navigation.Navigable;

import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.components.models.resume.WorkRegions;
import ru.melrivel.app2.features.resume.create.presentation.position.ResumeWorkRegionsUIState;

public interface ResumeRegionsView extends Navigable {

    void showLoading();

    void showRegionPicker();

    void setRegionsEnabled(boolean isEnabled);

    void onBackClick();

    void onRegionAdded(DataRegion dataRegion);

    void onRegionRemoved(DataRegion dataRegion);

    StateFlow<ResumeWorkRegionsUIState> getUiState();

    SharedFlow<WorkRegions> getSelectedRegionsFlow();

}
