/*
 * Keeps the selected region and the selected metro stations for CV personal data editing as lazily
 * created LiveData that callers both observe and write. Each selection change copies the current
 * list, edits the copy and assigns it back, so observers always receive a new list instance.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.personal_data

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation

class EditCvPersonalDataHandlerImpl : EditCvPersonalDataHandler {

    private val regionData: MutableLiveData<DataDictionaryRegion?> by lazy { MutableLiveData() }
    private val metroStationsData: MutableLiveData<List<DataMetroStation>> by lazy { MutableLiveData() }

    override fun getRegion(): MutableLiveData<DataDictionaryRegion?> = regionData

    override fun getCvPersonalDataMetroStationsData(): MutableLiveData<List<DataMetroStation>> = metroStationsData

    override fun onPersonalDataMetroStationSelectionChanged(metroStation: DataMetroStation, selected: Boolean) {
        val currentStations = getCvPersonalDataMetroStationsData().value?.toMutableList() ?: mutableListOf()
        // Removing by id first keeps at most one entry per station: selecting twice does not
        // duplicate it, and deselecting an absent station just re-emits the same contents.
        currentStations.removeAll { it.id == metroStation.id }
        if (selected) {
            currentStations.add(metroStation)
        }
        getCvPersonalDataMetroStationsData().value = currentStations
    }

    override fun resetPersonalDataMetroStationSelection() {
        val currentStations = getCvPersonalDataMetroStationsData().value?.toMutableList() ?: mutableListOf()
        currentStations.clear()
        getCvPersonalDataMetroStationsData().value = currentStations
    }
}
