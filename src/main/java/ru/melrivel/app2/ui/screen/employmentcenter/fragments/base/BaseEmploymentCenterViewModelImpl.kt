/*
 * Base view model for the employment-center screens. It reads the banner once from the use case
 * when constructed and publishes it through bannerData. Subclasses call sendBannerEvent to log
 * analytics events tagged with the current banner text.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.base

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataBanner
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase

abstract class BaseEmploymentCenterViewModelImpl(
    useCase: EmploymentCenterUseCase,
) : BaseViewModelImpl(), BaseEmploymentCenterViewModel {

    override val bannerData: MutableLiveData<DataBanner> = MutableLiveData()

    init {
        bannerData.value = useCase.getBanner()
    }

    /**
     * Logs nothing when the banner or its text is null. Otherwise the payload holds the banner
     * text under "additionally" and, only when errors is given, an "errors" entry. The event is
     * tagged with the runtime subclass name.
     */
    protected fun sendBannerEvent(
        event: String,
        errors: String? = null,
    ) {
        bannerData.value?.text?.let { bannerText ->
            val additionally = mapOf(BANNER_TEXT to bannerText)
            val payload = mutableMapOf<String, Any>("additionally" to additionally)
            if (errors != null)
                payload["errors"] = errors
            abTestAnalyticsManager.logEvent(this::class.java.simpleName, event, payload)
        }
    }

    companion object {
        private const val BANNER_TEXT = "banner_text"
    }
}
