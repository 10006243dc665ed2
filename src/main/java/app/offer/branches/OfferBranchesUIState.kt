/*
 * Screen state for selected offer branches plus loading, error and button-loading flags, which
 * default to empty or false.
 */
package app.offer.branches

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

data class OfferBranchesUIState(
    val selectedItems: List<OfferBranches> = listOf(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val buttonLoading: Boolean = false,
)
