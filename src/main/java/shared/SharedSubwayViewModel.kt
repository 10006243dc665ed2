package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.subway.SubwayStation

/**
 * Kept by the activity, so the subway page and the station suggest it opens share it: the suggest
 * puts the stations picked there into [result], and the subway page applies them; the location
 * suggest puts the picked place into [selectedGeoPointLiveData] for the radius page.
 */
class SharedSubwayViewModel : ViewModel() {
    val result = MutableLiveData<List<SubwayStation>>()
    val selectedGeoPointLiveData = MutableLiveData<DataSearchLocation?>()

    fun onSubwayResult(stations: List<SubwayStation>) {
        result.value = stations
    }
}
