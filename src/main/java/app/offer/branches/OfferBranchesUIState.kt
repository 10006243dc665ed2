package app.offer.branches

import app.model.offers.OfferBranches

/**
 * The loading and error flags are independent; buttonLoading tracks only the action button.
 */
data class OfferBranchesUIState(
    val selectedItems: List<OfferBranches> = listOf(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val buttonLoading: Boolean = false,
)
