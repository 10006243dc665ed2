package ru.melrivel.app2.features.search.presentation.subwayradius

import androidx.lifecycle.C_2
import app.input.DisposableUtils
import io.reactivex.rxkotlin.subscribeBy
import app.search.location.LocationFilterUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import schedulers.AppSchedulers
import app.screen.ScreenView
import threads.SchedulerHolder
import wrappers.ObservableWrapper

/**
 * Page index 1 is the radius page and 0 is the subway page.
 */
class SubwayRadiusFragmentViewModelImpl(
    locationFilterUseCase: LocationFilterUseCase,
    private val showOnlyRadius: Boolean
) :
        BaseViewModelImpl(), ScreenView {

    private val isShowOnlyRadius by lazy { C_2<Boolean>() }
    private val pageSelectedLiveData by lazy { C_2<Int>() }

    override fun forLoading() = pageSelectedLiveData
    override fun scrollToPosition(pos: Int) {
        // При показе метро и выборе радиуса, треккаем эвент
        val oldPos = pageSelectedLiveData.d()
        // Устанавливаем позицию, только если она изменилась
        if (oldPos == null || pos != oldPos) {
            pageSelectedLiveData.m(pos)
        }
        // The event fires on every call with position 1, even when the page was already selected.
        if (pos == 1) {
            trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_CLICK_RADIUS")
        }
    }
    override fun errorState() = isShowOnlyRadius

    init {
        DisposableUtils.add(compositeDisposable, ObservableWrapper(locationFilterUseCase.getFilter(false), null)
                .k(SchedulerHolder.IO)
                .i(AppSchedulers.mainThread())
                .subscribeBy(onError = {
                    errorLiveData.j(it)
                    it.printStackTrace()
                }, onSuccess = { filterSubwayOrRadius ->
                    if (filterSubwayOrRadius.hasSubway) {
                        isShowOnlyRadius.m(false)
                        // Если нет выбранных, либо показ лишь радиуса, не зависимо от выбранных, то перескаиваем на радиус => 1
                        val id = if (!filterSubwayOrRadius.selectedSubway || showOnlyRadius) 1 else 0
                        pageSelectedLiveData.m(id)
                    } else {
                        // With no subway in the filter, only the radius page applies and the page
                        // is always 0.
                        isShowOnlyRadius.m(true)
                           pageSelectedLiveData.j(0)
                    }
                })
        )
    }
}
