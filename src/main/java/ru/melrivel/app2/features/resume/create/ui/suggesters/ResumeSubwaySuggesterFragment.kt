package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import ui.decoration.IncludingOffsetDecoration
import fragmentresult.sendResult
import listitems.ListItem
import listutils.singletonListOf
import app.navargs.ResumeSubwaySuggesterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.subway.SubwayViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import search.SuggestResult
import subway.SubwayStationPagingSource
import subway.SubwayStationPagingSourceImpl
import suggestitems.SuggestStationItem

class ResumeSubwaySuggesterFragment : SingleChoosePagingSuggestFragmentV2<SubwayStation, SubwayViewModel>() {

    /**
     * The args property is declared below, but the lambda reads it lazily on first access of the
     * view model, so the order of the two properties does not matter.
     */
    private val viewModel: SubwayStationPagingSource by viewModel<SubwayStationPagingSourceImpl> {
        parametersOf(args.regionId, args.query)
    }
    private val args: ResumeSubwaySuggesterFragmentArgs by navArgs()

    /**
     * No initial items, so the list starts empty until a query or source loads stations.
     */
    override fun getInitialItems(): ListItem<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val padding = resources.getDimensionPixelSize(R.dimen.offset_20)
        // Horizontal offsets only for station items
        binding.rvSuggestResult.addItemDecoration(
            IncludingOffsetDecoration(
                singletonListOf(R.layout.item_suggest_station),
                left = padding,
                right = padding
            )
        )
    }

    override fun getSuggestViewModel(): SubwayViewModel {
        return viewModel
    }

    override fun createSuggestItem(data: SuggestResult): ListItem<*> {
        // This cast fails at runtime if a result that is not a SubwayStation reaches this list.
        val station = data.data as SubwayStation
        return SuggestStationItem(data) {
            // Only id and name are passed back, wrapped as DataResumeMetroStation under
            // "resume_subway".
            sendResult(
                bundleOf(
                    "resume_subway" to DataResumeMetroStation(
                        station.stationId,
                        station.stationName
                    )
                ),
                this,
                "ResumeSubwaySuggesterFragment"
            )
            viewModel.onItemSelected(station)
        }
    }
}
