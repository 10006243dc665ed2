package mappers

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * The region of the main search: the one stored before, or else the region of the user's
 * location (the Single fails when the location has no region).
 */
class EditRegionIdMapper(
    private val viewModel: SearchFragmentViewModelImpl
) : Function<Optional<FilterCity>, SingleSource<FilterCity>> {

    override fun apply(storedRegion: Optional<FilterCity>): SingleSource<FilterCity> =
        if (storedRegion.isPresent) {
            Single.just(storedRegion.get())
        } else {
            viewModel.getLocationScenario().map { location ->
                location.toFilterCity() ?: throw IllegalStateException("location without region")
            }
        }
}
