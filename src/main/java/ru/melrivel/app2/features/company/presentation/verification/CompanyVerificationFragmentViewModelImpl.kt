/*
 * Converts the marker and detail markers received at construction into one indicator group. It
 * logs an analytics event naming which colour of page is shown, then exposes the group through
 * LiveData for the screen to observe. All of this runs once, in the initializer, so observers get
 * the value as soon as they subscribe.
 */
package ru.melrivel.app2.features.company.presentation.verification

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.features.company.presentation.model.AlarmIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.GoodIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.WarningIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.toCompanyHealthIndicatorsGroup
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class CompanyVerificationFragmentViewModelImpl(
    private val companyId: Int,
    marker: Marker,
    detailMarkers: List<DetailMarker>
) : BaseViewModelImpl(), CompanyVerificationFragmentViewModel {

    private val verificationMarker: MutableLiveData<CompanyHealthIndicatorsGroup> = MutableLiveData()

    override fun getVerificationMarker(): MutableLiveData<CompanyHealthIndicatorsGroup> = verificationMarker

    init {
        // If the conversion returns null, no event is logged and the LiveData is never given a
        // value.
        marker.toCompanyHealthIndicatorsGroup(detailMarkers)?.let { indicatorsGroup ->
            when (indicatorsGroup) {
                is AlarmIndicatorsGroup -> logEvent("COMPANY_SHOW_VERIFICATION-RED-PAGE")
                is GoodIndicatorsGroup -> logEvent("COMPANY_SHOW_VERIFICATION-GREEN-PAGE")
                is WarningIndicatorsGroup -> logEvent("COMPANY_SHOW_VERIFICATION-YELLOW-PAGE")
            }
            verificationMarker.value = indicatorsGroup
        }
    }

    /**
     * Sends the event under the COMPANY_VERIFICATION screen name with the company id attached,
     * through the analytics wrapper inherited from BaseViewModelImpl.
     */
    private fun logEvent(eventName: String) {
        analyticWrapper.logEvent(
            ANALYTIC_SCREEN_NAME,
            eventName,
            mapOf(
                "company_id" to companyId
            )
        )
    }

    companion object {
        const val ANALYTIC_SCREEN_NAME = "COMPANY_VERIFICATION"
    }
}
