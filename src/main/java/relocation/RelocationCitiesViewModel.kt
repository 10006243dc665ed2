package relocation

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * A screen that picks several cities: the chosen ones, a paged region search for more, and the
 * button that hands the choice back.
 */
interface RelocationCitiesViewModel : BasePagingSuggestFragmentViewModel<DataRegion> {

    val selectedRegions: LiveData<ArrayList<DataRegion>>

    val emptyStateVisible: LiveData<Boolean>

    /**
     * Fires after a suggestion is picked, so the screen leaves the search for the chosen cities.
     */
    val dismissEvent: LiveData<Unit>

    /**
     * True while a query is typed: the suggestions show instead of the chosen cities.
     */
    val suggestMode: LiveData<Boolean>

    val loading: LiveData<Boolean>

    fun addRegion(data: DataRegion)

    fun removeRegion(city: DataRegion)

    fun onApplyClick()

    fun onBackClick()
}
