/*
 * Loads the location filter once, on an IO thread, and decides which page the subway/radius screen
 * opens on and whether it offers only the radius page. The init subscription fills both LiveData
 * fields, and scrollToPosition then keeps the page in step with the user.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.subscribeBy
import app.search.location.LocationFilterUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import schedulers.AppSchedulers
import app.screen.ScreenView
import io.reactivex.schedulers.Schedulers

class SubwayRadiusFragmentViewModelImpl(
    locationFilterUseCase: LocationFilterUseCase,
    private val showOnlyRadius: Boolean
) :
        BaseViewModelImpl(), ScreenView {

    private val isShowOnlyRadius by lazy { MutableLiveData<Boolean>() }
    private val pageSelectedLiveData by lazy { MutableLiveData<Int>() }

    /**
     * The "loading state" is the selected page index. Writes happen only in init and
     * scrollToPosition.
     */
    override fun getLoadingState() = pageSelectedLiveData
    /**
     * The page is written only when it differs, so observers do not get a repeat of the same
     * index. The radius event is tracked on every call with 1, even if the page did not change.
     */
    override fun scrollToPosition(pos: Int) {
        // При показе метро и выборе радиуса, треккаем эвент
        val oldPos = pageSelectedLiveData.value
        // Устанавливаем позицию, только если она изменилась
        if (oldPos == null || pos != oldPos) {
            pageSelectedLiveData.value = pos
        }
        if (pos == 1) {
            trackEventWithDefaults("VACANCY-SEARCH-FORM-METRO_CLICK_RADIUS")
        }
    }
    /**
     * The "error state" is the radius-only flag. It is true when the loaded filter has no subway.
     */
    override fun getErrorState() = isShowOnlyRadius

    init {
        compositeDisposable.add(locationFilterUseCase.observeSearchFilter(false).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onError = {
                    errorData.postValue(it)
                    it.printStackTrace()
                }, onSuccess = { filterSubwayOrRadius ->
                    if (filterSubwayOrRadius.hasSubway) {
                        isShowOnlyRadius.value = false
                        // Если нет выбранных, либо показ лишь радиуса, не зависимо от выбранных, то перескаиваем на радиус => 1
                        val id = if (!filterSubwayOrRadius.selectedSubway || showOnlyRadius) 1 else 0
                        pageSelectedLiveData.value = id
                    } else {
                        isShowOnlyRadius.value = true
                           pageSelectedLiveData.postValue(0)
                    }
                })
        )
    }
}
