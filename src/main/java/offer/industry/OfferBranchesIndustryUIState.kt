package offer.industry

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/** The industry list's state: the search input, the industries shown and the picked branches. */
data class OfferBranchesIndustryUIState(
    val inputValue: String = "",
    val treeData: List<OfferBranches> = emptyList(),
    val selectedItems: List<OfferBranches> = emptyList(),
)
