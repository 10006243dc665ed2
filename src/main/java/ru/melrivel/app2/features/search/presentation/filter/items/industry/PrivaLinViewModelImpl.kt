/*
 * Multi-select list filter built from industry items. getData fetches raw IndustryItem values,
 * convertRawDataToFilter maps each one to FilterData, and updateFilter stores the chosen list
 * through the inherited base before logging an industry click event.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.industry

import io.reactivex.Single
import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.GetIndustryUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.SubscribePrivaLinUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.UpdatePrivaLinUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class PrivaLinViewModelImpl(
    private val getIndustryUseCase: GetIndustryUseCase,
    getUseCase: SubscribePrivaLinUseCase,
    setUseCase: UpdatePrivaLinUseCase
) : BaseMultiSelectListFilterItemViewModelImpl<IndustryItem>(getUseCase, setUseCase),
    PrivaLinViewModel {

    override fun getData(): Single<List<IndustryItem>> {
        // The fixed argument 20 is passed on every call, and nothing in this class varies it.
        return getIndustryUseCase(20)
    }

    override fun updateFilter(value: List<FilterData>) {
        // The base stores the list first, and the analytics event runs only after that call
        // returns.
        super.updateFilter(value)
        sendEvent("VACANCY-SEARCH-FORM_CLICK_INDUSTRY")
    }

    /**
     * Id and name are copied from the item and the third argument is always false, so a fresh
     * entry never carries a selection.
     */
    override fun convertRawDataToFilter(data: IndustryItem): FilterData =
        FilterData(data.id, data.name, false)

    companion object {
    }
}
