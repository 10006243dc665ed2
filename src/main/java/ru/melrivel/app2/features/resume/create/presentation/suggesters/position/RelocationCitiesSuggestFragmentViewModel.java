/*
 * Extends the paging suggest contract over DataRegion with a chosen-regions list, a suggestion
 * adapter flag, a Unit clear-text event, removal of one region and a save callback. The regions
 * getter declares ArrayList rather than List.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel;

public interface RelocationCitiesSuggestFragmentViewModel extends BasePagingSuggestFragmentViewModel<DataRegion> {
    @NotNull
    LiveData<Boolean> getShowSuggestAdapter();

    @NotNull
    LiveData<ArrayList<DataRegion>> getRegions();

    @NotNull
    LiveData<Unit> getClearText();

    void removeCity(@NotNull DataRegion region);

    void onSaveButtonClick();
}
