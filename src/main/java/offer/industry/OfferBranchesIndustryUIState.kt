/*
 * Immutable UI state holding input text, selected OfferBranches and tree data, each empty by
 * default.
 */
package offer.industry

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

data class OfferBranchesIndustryUIState(
    val inputValue: String = "",
    val selectedItems: List<OfferBranches> = emptyList(),
    val treeData: List<OfferBranches> = emptyList(),
)
