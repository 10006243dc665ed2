package app.offer.specialization

import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * An industry's offer branches: their state, a tap on one picks or drops it, apply and back.
 */
interface SpecializationViewModel : BaseViewModel {
    val uiStates: StateFlow<OfferBranchesSpecializationUIState>

    fun onApplyClick()

    fun onSpecializationClick(specialization: OfferBranches)

    fun onBackClick()
}
