/*
 * Both clicks close the screen, but only "Got it" also sends a banner event. The view-creation and
 * view-destruction hooks log analytics for show and close, using helpers inherited from the base
 * employment-center view model.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.success

import kotlin.Unit
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModelImpl

class SuccessEmploymentCenterViewModelImpl(
    useCase: EmploymentCenterUseCase
) : BaseEmploymentCenterViewModelImpl(useCase), SuccessEmploymentCenterViewModel {

    override val closeScreen = SingleLiveEvent<Unit>()

    /**
     * Close first, then report the click. Both happen in the same call, so the event is sent even
     * though the activity is finishing.
     */
    override fun onGotItClick() {
        closeScreen.call()
        sendBannerEvent("RECRUITMENT-FINISH_CLICK_NEXT")
    }

    override fun onCloseClick() {
        closeScreen.call()
    }

    /**
     * Show is logged twice, once to AppsFlyer and once as a banner event. Close is logged only to
     * AppsFlyer.
     */
    override fun onViewCreated() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_3state_show")
        sendBannerEvent("RECRUITMENT-FINISH_SHOW_PAGE")
    }

    override fun onDestroyView() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_3state_close")
    }
}
