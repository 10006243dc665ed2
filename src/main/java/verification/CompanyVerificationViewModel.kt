/*
 * Builds the verification indicators for one company once, at construction. It logs which red,
 * green or yellow verification page is shown. It then exposes the group through LiveData for the
 * screen to observe.
 */
package verification

import androidx.lifecycle.MutableLiveData
import company.indicators.AlarmIndicatorsGroup
import company.indicators.GoodIndicatorsGroup
import company.indicators.IndicatorsGroup
import company.indicators.WarningIndicatorsGroup
import mapper.toIndicatorsGroup
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CompanyVerificationViewModel  constructor(
    val companyId: Int,
    marker: Marker,
    detailMarkers: List<DetailMarker>
) : BaseViewModelImpl(), CompanyVerificationContract {

    override fun getVerificationData(): MutableLiveData<IndicatorsGroup> {
        return verificationResult
    }

    /**
     * Property initializers and init blocks run in source order. This line therefore runs before
     * init posts to it; moving it below init would leave it null at that point.
     */
    val verificationResult: MutableLiveData<IndicatorsGroup> = MutableLiveData()

    init {
        val indicatorsGroup = toIndicatorsGroup(marker, detailMarkers)
        // A null group logs nothing, and the LiveData stays without a value.
        if (indicatorsGroup != null) {
            // An IndicatorsGroup of any other subtype logs no event but is still posted below.
            when (indicatorsGroup) {
                is AlarmIndicatorsGroup -> sendVerificationEvent("COMPANY_SHOW_VERIFICATION-RED-PAGE")
                is GoodIndicatorsGroup -> sendVerificationEvent("COMPANY_SHOW_VERIFICATION-GREEN-PAGE")
                is WarningIndicatorsGroup -> sendVerificationEvent("COMPANY_SHOW_VERIFICATION-YELLOW-PAGE")
            }
            this.verificationResult.m(indicatorsGroup)
        }
    }
    fun sendVerificationEvent(event: String) {
        // Every event carries the company id under the key "company_id".
        this.  getAnalyticsTracker().logEvent("COMPANY_VERIFICATION", event, (mapOf(Pair("company_id", this.companyId))))
    }
}
