/*
 * Shows industry filter suggestions as a paged list where several entries can be picked, turning
 * each suggest result into a multi-choice row. Row clicks go to the view model, which also acts as
 * the filter-data callback.
 */
package ru.melrivel.app2.features.search.ui.suggest.industry

import app.filters.FilterDataCallback
import industry.IndustrySuggestViewModel
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChoosePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.MultiChooseSuggestItem

class IndustrySuggestFragment : MultiChoosePagingSuggestFragment<FilterData, FilterDataCallback>() {

    fun navigable(): FilterDataCallback = viewModel

    override fun createSuggestItem(data: SuggestResult<FilterData>): Item<*> =
        MultiChooseSuggestItem(requireContext(), data, viewModel::onItemClicked)

    /**
     * Koin resolves this lazily as IndustrySuggestViewModel but exposes it only as
     * FilterDataCallback. The row click handler at creation time and navigable() both use this one
     * instance.
     */
    override val viewModel: FilterDataCallback by viewModel<IndustrySuggestViewModel>()
}
