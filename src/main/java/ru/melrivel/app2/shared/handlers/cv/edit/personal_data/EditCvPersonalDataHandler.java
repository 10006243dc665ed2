/*
 * Exposes a CV's chosen region and selected metro stations as mutable LiveData. Stations are
 * toggled one at a time with a selected flag, and one reset method covers the whole selection.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.personal_data;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion;
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation;

public interface EditCvPersonalDataHandler {

    @NotNull
    MutableLiveData<DataDictionaryRegion> getRegion();

    @NotNull
    MutableLiveData<List<DataMetroStation>> getCvPersonalDataMetroStationsData();

    void onPersonalDataMetroStationSelectionChanged(
        @NotNull DataMetroStation dataMetroStation,
        boolean selected
    );

    void resetPersonalDataMetroStationSelection();
}
