/*
 * Lets the user pick a subway station for a resume from suggestions built for a region and an
 * optional query. Tapping a station sends its id and name, wrapped in DataResumeMetroStation, as a
 * fragment result under the key "ResumeSubwaySuggesterFragment" in the bundle entry
 * "resume_subway". It then calls onSuggestItemClick. After the base view setup, station rows get
 * horizontal padding.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import ui.decoration.IncludingOffsetDecoration
import androidx.fragment.app.setFragmentResult
import com.xwray.groupie.Item
import java.util.Collections.singletonList
import app.navargs.ResumeSubwaySuggesterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.create.presentation.suggesters.subway.ResumeSubwaySuggestFragmentViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.ui.suggest.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.resume.create.presentation.suggesters.subway.ResumeSubwaySuggestFragmentViewModelImpl
import suggestitems.SuggestStationItem

class ResumeSubwaySuggesterFragment : SingleChooseSuggestFragment<SubwayStation, ResumeSubwaySuggestFragmentViewModel>() {

    /**
     * Both viewModel and args are lazy, so declaring args below is fine because this lambda reads
     * it only on first access; a missing query becomes an empty string via orEmpty.
     */
    override val viewModel: ResumeSubwaySuggestFragmentViewModel by viewModel<ResumeSubwaySuggestFragmentViewModelImpl> {
        parametersOf(args.regionId, args.query.orEmpty())
    }
    private val args: ResumeSubwaySuggesterFragmentArgs by navArgs()

    fun getInitialItems(): Item<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The offset_20 dimension is converted to whole pixels. The decoration is added after
        // super.onViewCreated has run the base setup, and it applies the same padding on the left
        // and right.
        val padding = resources.getDimensionPixelSize(R.dimen.offset_20)
        // Horizontal offsets only for station items
        binding.rvSuggestResult.addItemDecoration(
            IncludingOffsetDecoration(
                viewTypes = singletonList(R.layout.item_suggest_station),
                left = padding,
                right = padding
            )
        )
    }

    fun getSuggestViewModel(): ResumeSubwaySuggestFragmentViewModel {
        return viewModel
    }

    override fun createSuggestItem(data: SuggestResult<SubwayStation>): BaseSuggestItem {
        // The station is taken once, so the click lambda for this row always refers to this
        // result's station.
        val station = data.data
        return SuggestStationItem(data) {
            // Only the id and name are copied into the result, and the result is sent before the
            // view model is told about the click.
            setFragmentResult(
                "ResumeSubwaySuggesterFragment",
                bundleOf(
                    "resume_subway" to DataResumeMetroStation(
                        station.id,
                        station.name
                    )
                )
            )
            viewModel.onSuggestItemClick(station)
        }
    }
}
