package app.offer.specialization

import app.model.offers.OfferBranches

/**
 * Empty input, no selection and an empty tree is the default state.
 */
data class OfferBranchesSpecializationUIState(
    val inputValue: String = "",
    val selectedItems: List<OfferBranches> = emptyList(),
    val treeData: List<OfferBranches> = emptyList()
)
