package subway.suggest

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.subway.SubwayStation

/**
 * The multi-choice subway station suggest: stations are ticked one by one, then applied together
 * (selectedStationsResult) or reset.
 */
interface ExperienceClickListener {

    val selectedStationsResult: LiveData<List<SubwayStation>>

    fun onApplyClick()

    fun onResetClick()

    fun onItemClick(data: SubwayStation)
}
