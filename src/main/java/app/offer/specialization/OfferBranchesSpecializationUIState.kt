/*
 * Screen state for choosing offer branches: the query text, the selected items and the tree data,
 * all empty by default.
 */
package app.offer.specialization

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

data class OfferBranchesSpecializationUIState(
    val inputValue: String = "",
    val selectedItems: List<OfferBranches> = emptyList(),
    val treeData: List<OfferBranches> = emptyList()
)
