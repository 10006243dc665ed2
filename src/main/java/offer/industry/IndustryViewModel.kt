package offer.industry

import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The offer-branches industry list: the search field, the industries that match it, the picked
 * branches; an industry opens its branches, clear drops every pick.
 */
interface IndustryViewModel : BaseViewModel {
    fun getState(): StateFlow<OfferBranchesIndustryUIState>

    fun onInputChanged(value: String)

    fun onIndustrySelected(industry: OfferBranches)

    fun onClearClicked()
}
