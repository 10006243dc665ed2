/*
 * Turns banner clicks into one-shot actions for the fragment. It reports clicks and the screen's
 * show and close through sendBannerEvent and the AppsFlyer manager from the base view model.
 * Building an instance marks the banner as shown in storage, once per view-model instance.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCase
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.base.BaseEmploymentCenterViewModelImpl
import ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner.BannerEmploymentCenterViewModel.Action

class BannerEmploymentCenterViewModelImpl constructor(
    useCase: EmploymentCenterUseCase,
    storageUseCase: EmploymentCenterStorageUseCase
) : BaseEmploymentCenterViewModelImpl(useCase), BannerEmploymentCenterViewModel {

    /**
     * postValue hands the value to the main thread; if two actions are posted before it runs, only
     * the last one is delivered.
     */
    override val action = SingleLiveEvent<Action>()

    init {
        // Errors are only printed, so a failed storage write does not affect the screen.
        compositeDisposable += storageUseCase
            .setShowEmploymentCenterBanner()
            .subscribeBy(onError = { it.printStackTrace() })
    }

    override fun onNotNowClick() {
        action.postValue(Action.CLOSE_BANNER)
        sendBannerEvent("RECRUITMENT-BANNER_CLICK_DISMISS")
    }

    /**
     * Unlike onNotNowClick, closing through the close icon sends no banner event.
     */
    override fun onCloseBannerClick() {
        action.postValue(Action.CLOSE_BANNER)
    }

    override fun onTryClick() {
        action.postValue(Action.NAVIGATE_TO_INPUT_INFORMATION)
        sendBannerEvent("RECRUITMENT-BANNER_CLICK_SEND")
    }

    override fun onViewCreated() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_1state_show")
        sendBannerEvent("RECRUITMENT-BANNER_SHOW_PAGE")
    }

    override fun onDestroyView() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("banner_1state_close")
    }

}
