package ru.melrivel.app2.shared.core.vm.detectlocation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.GetLocationScenario

/**
 * Base ViewModel для определения позиции пользователя
 */
abstract class BaseDetectLocationViewModelImpl(
    private val getLocationScenario: GetLocationScenario,
    private val rxLocationRequest: RxLocationRequest
) : BaseViewModelImpl(), BaseDetectLocationViewModel {

    /**
     * Флаг для принудительного обновления позиции + геокодирование
     */
    protected open val forceUpdateLocationOnDetect = false

    /**
     * A SingleLiveEvent, so a detected location is delivered only once and not replayed on
     * re-observe.
     */
    override val dataLocationLiveData: SingleLiveEvent<DataSearchLocation> by lazy { SingleLiveEvent<DataSearchLocation>() }

    override fun detectUserLocation() {
        // Each call starts a new request. Earlier ones are not cancelled, so several results can
        // be posted.
        // The tree's scenario requests the location itself; the force flag asks it for a fresh one.
        compositeDisposable += getLocationScenario(forceUpdateLocationOnDetect)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    errorMessage.postValue(R.string.cant_detect_location)
                    it.printStackTrace()
                },
                onSuccess = { location ->
                    // The scenario answers with the search model's twin; the same fields are posted.
                    dataLocationLiveData.postValue(with(location) {
                        DataSearchLocation(geopoint, type, name, shortName, null, regionId, subwayStationId, maxDistance, hasSubway)
                    })
                }
            )
    }
}
