package ru.melrivel.app2.shared.core.vm.banner

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.employmentcenter.EmploymentCenterManager

class BannerShowViewModelImpl (
    private val employmentCenterManager: EmploymentCenterManager,
) : BaseViewModelImpl(), BannerShowViewModel {

    /**
     * A SingleLiveEvent, so a shown banner is not shown again when an observer re-subscribes.
     */
    override val showBanner: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * An error from the check, like a false result, posts nothing. No schedulers
     * are set, so postValue is used.
     */
    override fun setTagScreenForCheckBanner(tag: String) {
        (compositeDisposable) += employmentCenterManager.isNeedShowBannerOnScreen(tag).subscribeBy(
                onSuccess = { if (it) showBanner.postValue(Unit)},
                onError = { },
        )
    }

}
